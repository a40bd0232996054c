/*
 * Finishes a password change started by UpdatePasswordListener. A failed update ends the
 * Completable with a DomainException of the Unknown type. It wraps the task's exception or, when
 * that is null, a Throwable built from the unknown_error string resource. A successful update
 * stores the new password in the app settings and then completes.
 */
package app.auth;

import io.reactivex.rxjava3.core.CompletableEmitter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DomainException;
import net.garvalor.norlalia.common.model.application.DomainExceptionType;

public final class PasswordUpdateListener implements OnCompleteListener {
    public final CompletableEmitter emitter;
    public final AuthRepositoryImpl manager;
    public final String newPassword;

    public PasswordUpdateListener(CompletableEmitter completableEmitter, String password, AuthRepositoryImpl authRepositoryImpl) {
        emitter = completableEmitter;
        manager = authRepositoryImpl;
        newPassword = password;
    }

    @Override
    public final void onComplete(Task it) {
        CompletableEmitter completableEmitter = emitter;
        AuthRepositoryImpl authRepositoryImpl = manager;
        String password = newPassword;
        if (!it.isSuccessful()) {
            Exception exception = it.getException();
            DomainExceptionType unknown = new DomainExceptionType.Unknown(exception == null
                    ? new Throwable(authRepositoryImpl.getResourceProvider().getString(R.string.unknown_error)) : exception);
            DomainException domainException = new DomainException(unknown);
            completableEmitter.onError(domainException);
        } else {
            // The password is stored before onComplete, so code running on completion already sees
            // the new value in the settings.
            authRepositoryImpl.getAppSettings().setPassword(password);
            completableEmitter.onComplete();
        }
    }
}
