/*
 * First step of an email change. It waits for an AuthResult task, takes the user from it and
 * starts updateEmail with the new address. It attaches EmailUpdateListener, which stores the
 * address and completes. A failed task or a missing user ends the Completable with a
 * DomainException of the Unknown type. For a missing user, or a failure with no exception, the
 * wrapped Throwable's text comes from the unknown_error resource.
 */
package app.auth;

import io.reactivex.rxjava3.core.CompletableEmitter;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DomainException;
import net.garvalor.norlalia.common.model.application.DomainExceptionType;

import app.settings.ResourceProvider;

public final class UpdateEmailListener implements OnCompleteListener {
    public final CompletableEmitter emitter;
    public final AuthRepositoryImpl manager;
    public final String newEmail;

    public UpdateEmailListener(CompletableEmitter completableEmitter, String email, AuthRepositoryImpl authRepositoryImpl) {
        emitter = completableEmitter;
        manager = authRepositoryImpl;
        newEmail = email;
    }

    @Override
    public final void onComplete(Task authResultTask) {
        CompletableEmitter completableEmitter = emitter;
        AuthRepositoryImpl authRepositoryImpl = manager;
        String email = newEmail;
        boolean successful = authResultTask.isSuccessful();
        // Fetched once before branching, because both error paths may need the unknown_error text.
        ResourceProvider resourceProvider = authRepositoryImpl.getResourceProvider();
        if (!successful) {
            Exception exception = authResultTask.getException();
            DomainExceptionType unknown = new DomainExceptionType.Unknown(exception == null
                    ? new Throwable(resourceProvider.getString(R.string.unknown_error)) : exception);
            DomainException domainException = new DomainException(unknown);
            completableEmitter.onError(domainException);
            return;
        }
        FirebaseUser user = ((AuthResult) authResultTask.getResult()).getUser();
        // A successful AuthResult can still carry no user. That case is reported as an unknown
        // error and no update is attempted.
        if (user == null) {
            Throwable throwable2 = new Throwable(resourceProvider.getString(R.string.unknown_error));
            DomainExceptionType exceptionType = new DomainExceptionType.Unknown(throwable2);
            DomainException domainException2 = new DomainException(exceptionType);
            completableEmitter.onError(domainException2);
            return;
        }
        // The same emitter, address and repository are handed on, so the Completable ends only
        // when the email update itself finishes.
        user.updateEmail(email).addOnCompleteListener(new EmailUpdateListener(completableEmitter, email, authRepositoryImpl));
    }
}
