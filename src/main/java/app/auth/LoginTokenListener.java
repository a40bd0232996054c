package app.auth;

import af.d_2;
import af.q_2;

import app.tasks.AuthTaskListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ei.k_2;

import logging.Logger2;

public final class LoginTokenListener implements OnCompleteListener {
    public final AuthManager manager;

    public LoginTokenListener(AuthManager authManager) {
        manager = authManager;
    }

    @Override
    public final void onComplete(Task authResultTask) {
        String message;
        AuthManager authManager = this.manager;
        k_2.f(authManager, "this$0");
        k_2.f(authResultTask, "authResultTask");
        if (!authResultTask.isSuccessful()) {
            Exception failure = authResultTask.getException();
            Logger2 logger = authManager.logger;
            logger.logWarning("AuthManager", failure);
            Exception exception = authResultTask.getException();
            if (exception != null) {
                message = exception.getMessage();
            } else {
                message = null;
            }

            if (message == null) {
                message = "Failed to login";
            }

            authManager.notifyFailure(message);
        } else {
            Object result = authResultTask.getResult();
            k_2.c(result);
            q_2 firebaseUser = ((d_2) result).z();
            k_2.c(firebaseUser);
            firebaseUser.a(true).addOnCompleteListener(new AuthTaskListener(authManager, 1));
        }
    }
}
