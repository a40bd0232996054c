/*
 * Handles the end of a credential-link task. On failure it ends the Single with a Throwable that
 * holds only the task exception's message. On success it saves the email and password in the
 * manager's settings, then forces a fresh ID token for the resulting user. It passes the same
 * emitter to TokenResultListener, which delivers that token.
 */
package app.auth;

import io.reactivex.rxjava3.core.SingleEmitter;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.settings.AppSettings;

public final class CredentialListener implements OnCompleteListener {
    public final SingleEmitter<String> emitter;
    public final String email;
    public final AuthManager manager;
    public final String password;

    public CredentialListener(SingleEmitter<String> singleEmitter, String emailAddress, String passwordValue, AuthManager authManager) {
        emitter = singleEmitter;
        manager = authManager;
        email = emailAddress;
        password = passwordValue;
    }

    @Override
    public final void onComplete(Task task) {
        SingleEmitter<String> singleEmitter = emitter;
        AuthManager authManager = manager;
        String emailAddress = email;
        String passwordValue = password;
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // Only the message text is kept, so the original exception's type and cause are not
            // passed on. A null exception gives a Throwable with a null message.
            Throwable failure = new Throwable(exception != null ? exception.getMessage() : null);
            singleEmitter.onError(failure);
            return;
        }
        // The credentials are saved before the token request starts, so they stay stored even if
        // fetching the token fails later.
        AppSettings settings = authManager.getUserPreferences();
        settings.setMailAddress(emailAddress);
        settings.setPassword(passwordValue);
        // The task must produce an AuthResult, since its result is cast to one with no check.
        FirebaseUser user = ((AuthResult) task.getResult()).getUser();
        user.getIdToken(true).addOnCompleteListener(new TokenResultListener(singleEmitter));
    }
}
