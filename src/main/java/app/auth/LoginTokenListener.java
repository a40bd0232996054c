/*
 * Handles a login task for AuthManager. A failure is logged under the "AuthManager" tag and
 * reported through notifyFailure, using the exception's message or "Failed to login" when there is
 * none. A success forces a fresh ID token for the signed-in user and routes that token task's
 * completion to the manager's onIdTokenResult.
 */
package app.auth;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger;

public final class LoginTokenListener implements OnCompleteListener {
    public final AuthManager manager;

    public LoginTokenListener(AuthManager authManager) {
        manager = authManager;
    }

    @Override
    public final void onComplete(Task authResultTask) {
        String message;
        AuthManager authManager = this.manager;
        if (!authResultTask.isSuccessful()) {
            Exception failure = authResultTask.getException();
            Logger logger = authManager.getLogger();
            logger.logWarning("AuthManager", failure);
            // The exception is read again for its message after being logged. Both reads come from
            // the same completed task.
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
            FirebaseUser firebaseUser = ((AuthResult) result).getUser();
            // The method reference hands the token task straight back to AuthManager instead of a
            // separate listener class.
            firebaseUser.getIdToken(true).addOnCompleteListener(authManager::onIdTokenResult);
        }
    }
}
