package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ei.k_2;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DomainException;
import net.garvalor.norlalia.common.model.application.DomainExceptionType;

import vg.b_2;

public final class EmailUpdateListener implements OnCompleteListener {
    public final b_2 emitter;
    public final AuthRepositoryImpl manager;
    public final String newEmail;

    public EmailUpdateListener(b_2 completableEmitter, String email, AuthRepositoryImpl authRepositoryImpl) {
        emitter = completableEmitter;
        manager = authRepositoryImpl;
        newEmail = email;
    }

    @Override
    public final void onComplete(Task it) {
        b_2 completableEmitter = emitter;
        k_2.f(completableEmitter, "$emitter");
        AuthRepositoryImpl authRepositoryImpl = manager;
        k_2.f(authRepositoryImpl, "this$0");
        String email = newEmail;
        k_2.f(email, "$newEmail");
        k_2.f(it, "it");
        if (!it.isSuccessful()) {
            Exception exception = it.getException();
            DomainExceptionType unknown = new DomainExceptionType.Unknown(exception == null
                    ? new Throwable(authRepositoryImpl.resourceProvider.getString(R.string.unknown_error)) : exception);
            DomainException domainException = new DomainException(unknown);
            ((ch.a_2.a_3) completableEmitter).d(domainException);
        } else {
            authRepositoryImpl.settings.setMailAddress(email);
            ((ch.a_2.a_3) completableEmitter).c();
        }
    }
}
