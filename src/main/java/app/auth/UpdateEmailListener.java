package app.auth;

import af.d_2;
import af.m0_2;

import bf.s0_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import ei.k_2;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DomainException;
import net.garvalor.norlalia.common.model.application.DomainExceptionType;

import app.settings.ResourceProvider;

import vg.b_2;

public final class UpdateEmailListener implements OnCompleteListener {
    public final b_2 emitter;
    public final AuthRepositoryImpl manager;
    public final String newEmail;

    public UpdateEmailListener(ch.a_2.a_3 completableEmitter, String email, AuthRepositoryImpl authRepositoryImpl) {
        emitter = completableEmitter;
        manager = authRepositoryImpl;
        newEmail = email;
    }

    @Override
    public final void onComplete(Task authResultTask) {
        b_2 completableEmitter = emitter;
        k_2.f(completableEmitter, "$emitter");
        AuthRepositoryImpl authRepositoryImpl = manager;
        k_2.f(authRepositoryImpl, "this$0");
        String email = newEmail;
        k_2.f(email, "$newEmail");
        k_2.f(authResultTask, "authResultTask");
        boolean successful = authResultTask.isSuccessful();
        ResourceProvider resourceProvider = authRepositoryImpl.resourceProvider;
        if (!successful) {
            Exception exception = authResultTask.getException();
            DomainExceptionType unknown = new DomainExceptionType.Unknown(exception == null
                    ? new Throwable(resourceProvider.getString(R.string.unknown_error)) : exception);
            DomainException domainException = new DomainException(unknown);
            ((ch.a_2.a_3) completableEmitter).d(domainException);
            return;
        }
        s0_2 user = ((d_2) authResultTask.getResult()).z();
        if (user == null) {
            Throwable throwable2 = new Throwable(resourceProvider.getString(R.string.unknown_error));
            DomainExceptionType exceptionType = new DomainExceptionType.Unknown(throwable2);
            DomainException domainException2 = new DomainException(exceptionType);
            ((ch.a_2.a_3) completableEmitter).d(domainException2);
            return;
        }
        Preconditions.checkNotEmpty(email);
        FirebaseAuth instance = FirebaseAuth.getInstance(user.J());
        Preconditions.checkNotEmpty(email);
        m0_2 firebaseAuthProvider = new m0_2(instance);
        instance.e.zzM(instance.a, user, email, firebaseAuthProvider).addOnCompleteListener(new EmailUpdateListener(completableEmitter, email, authRepositoryImpl));
    }
}
