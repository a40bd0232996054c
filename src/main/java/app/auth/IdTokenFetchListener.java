package app.auth;

import af.d_2;
import af.q_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ei.k_2;

import logging.Logger2;

public final class IdTokenFetchListener implements OnCompleteListener {
    public final AuthManager manager;
    public final AuthManager.AuthStateListener loginCallback;

    public IdTokenFetchListener(AuthManager authManager, AuthManager.AuthStateListener authStateListener) {
        manager = authManager;
        loginCallback = authStateListener;
    }

    @Override
    public final void onComplete(Task authResultTask) {
        String message;
        AuthManager authManager = this.manager;
        k_2.f(authManager, "this$0");
        AuthManager.AuthStateListener authStateListener = this.loginCallback;
        k_2.f(authStateListener, "$loginCallback");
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
                message = "Failed to get current account";
            }

            authStateListener.onError(message, false);
        } else {
            Object result = authResultTask.getResult();
            k_2.c(result);
            q_2 firebaseUser = ((d_2) result).z();
            k_2.c(firebaseUser);
            firebaseUser.a(true).addOnCompleteListener(new IdTokenListener(authManager, authStateListener));
        }
    }
}
