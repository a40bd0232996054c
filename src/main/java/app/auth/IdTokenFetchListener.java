/*
 * Handles an AuthResult task on behalf of an AuthStateListener. A failure is logged under the
 * "AuthManager" tag and reported through onError with the exception's message. A success forces a
 * fresh ID token for the user and hands the same manager and listener to IdTokenListener to
 * continue.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import logging.Logger;

public final class IdTokenFetchListener implements OnCompleteListener<AuthResult> {
    public final AuthManager manager;
    public final AuthManager.AuthStateListener loginCallback;

    public IdTokenFetchListener(AuthManager authManager, AuthManager.AuthStateListener authStateListener) {
        manager = authManager;
        loginCallback = authStateListener;
    }

    @Override
    public final void onComplete(Task<AuthResult> authResultTask) {
        String message;
        AuthManager authManager = this.manager;
        AuthManager.AuthStateListener authStateListener = this.loginCallback;
        if (!authResultTask.isSuccessful()) {
            Exception failure = authResultTask.getException();
            Logger logger = authManager.getLogger();
            logger.logWarning("AuthManager", failure);
            Exception exception = authResultTask.getException();
            if (exception != null) {
                message = exception.getMessage();
            } else {
                message = null;
            }

            // Both a null exception and an exception with a null message land on this fixed
            // fallback text.
            if (message == null) {
                message = "Failed to get current account";
            }

            // The second argument is false on this path.
            authStateListener.onError(message, false);
        } else {
            FirebaseUser firebaseUser = authResultTask.getResult().getUser();
            // Passing true to getIdToken makes Firebase refresh the token instead of reusing a
            // cached one.
            firebaseUser.getIdToken(true).addOnCompleteListener(new IdTokenListener(authManager, authStateListener));
        }
    }
}
