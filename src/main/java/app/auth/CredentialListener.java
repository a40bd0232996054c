package app.auth;

import af.d_2;
import af.q_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ei.k_2;

import vg.p_2;

import app.settings.AppSettings;

public final class CredentialListener implements OnCompleteListener {
    public final p_2 emitter;
    public final String email;
    public final AuthManager manager;
    public final String password;

    public CredentialListener(p_2 singleEmitter, String emailAddress, String passwordValue, AuthManager authManager) {
        emitter = singleEmitter;
        manager = authManager;
        email = emailAddress;
        password = passwordValue;
    }

    @Override
    public final void onComplete(Task task) {
        p_2 singleEmitter = emitter;
        k_2.f(singleEmitter, "$emitter");
        AuthManager authManager = manager;
        k_2.f(authManager, "this$0");
        String emailAddress = email;
        k_2.f(emailAddress, "$email");
        String passwordValue = password;
        k_2.f(passwordValue, "$password");
        k_2.f(task, "getCredentialResultTask");
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Throwable failure = new Throwable(exception != null ? exception.getMessage() : null);
            ((gh.a_2.a_3) singleEmitter).c(failure);
            return;
        }
        AppSettings settings = authManager.userPreferences;
        settings.setMailAddress(emailAddress);
        settings.setPassword(passwordValue);
        q_2 user = ((d_2) task.getResult()).z();
        k_2.c(user);
        user.a(true).addOnCompleteListener(new TokenResultListener(singleEmitter));
    }
}
