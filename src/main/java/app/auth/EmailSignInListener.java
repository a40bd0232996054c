package app.auth;

import af.c_2;
import af.d_2;
import af.e_2;
import af.m0_2;

import bf.s0_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import ei.k_2;

import vg.p_2;

public final class EmailSignInListener implements OnCompleteListener {
    public final p_2 emitter;
    public final String email;
    public final AuthManager manager;
    public final String password;

    public EmailSignInListener(gh.a_2.a_3 singleEmitter, String emailAddress, String passwordValue, AuthManager authManager) {
        emitter = singleEmitter;
        email = emailAddress;
        password = passwordValue;
        manager = authManager;
    }

    @Override
    public final void onComplete(Task authResultTask) {
        p_2 singleEmitter = emitter;
        k_2.f(singleEmitter, "$emitter");
        String emailAddress = email;
        k_2.f(emailAddress, "$email");
        String passwordValue = password;
        k_2.f(passwordValue, "$password");
        AuthManager authManager = manager;
        k_2.f(authManager, "this$0");
        k_2.f(authResultTask, "authResultTask");
        if (!authResultTask.isSuccessful()) {
            Exception exception = authResultTask.getException();
            Throwable failure = new Throwable(exception != null ? exception.getMessage() : null);
            ((gh.a_2.a_3) singleEmitter).c(failure);
            return;
        }
        Object result = authResultTask.getResult();
        k_2.c(result);
        s0_2 firebaseUser = ((d_2) result).z();
        k_2.c(firebaseUser);
        Preconditions.checkNotEmpty(emailAddress);
        Preconditions.checkNotEmpty(passwordValue);
        e_2 signInCredential = new e_2(emailAddress, passwordValue, null, null, false);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(firebaseUser.J());
        c_2 credential = signInCredential.F();
        m0_2 callback = new m0_2(firebaseAuth);
        firebaseAuth.e.zzn(firebaseAuth.a, firebaseUser, credential, callback).addOnCompleteListener(new CredentialListener(singleEmitter, emailAddress, passwordValue, authManager));
    }
}
