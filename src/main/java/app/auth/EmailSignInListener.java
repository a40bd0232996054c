/*
 * First step of the email sign-in chain. When the sign-in task succeeds, it builds an
 * email/password credential from the stored fields and links it to the signed-in user. It passes
 * the emitter, credentials and manager on to CredentialListener, which saves them and fetches a
 * token. When the task fails, no link is tried and the Single ends with a Throwable holding only
 * the exception's message.
 */
package app.auth;

import io.reactivex.rxjava3.core.SingleEmitter;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.EmailAuthProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmailSignInListener implements OnCompleteListener {
    public final SingleEmitter<String> emitter;
    public final String email;
    public final AuthManager manager;
    public final String password;

    public EmailSignInListener(SingleEmitter<String> singleEmitter, String emailAddress, String passwordValue, AuthManager authManager) {
        emitter = singleEmitter;
        email = emailAddress;
        password = passwordValue;
        manager = authManager;
    }

    @Override
    public final void onComplete(Task authResultTask) {
        SingleEmitter<String> singleEmitter = emitter;
        String emailAddress = email;
        String passwordValue = password;
        AuthManager authManager = manager;
        if (!authResultTask.isSuccessful()) {
            Exception exception = authResultTask.getException();
            // If the task has no exception, the message is null.
            Throwable failure = new Throwable(exception != null ? exception.getMessage() : null);
            singleEmitter.onError(failure);
            return;
        }
        Object result = authResultTask.getResult();
        FirebaseUser firebaseUser = ((AuthResult) result).getUser();
        // The credential is built from the same strings that CredentialListener later stores, so
        // what is linked and what is saved always match.
        firebaseUser.linkWithCredential(EmailAuthProvider.getCredential(emailAddress, passwordValue)).addOnCompleteListener(new CredentialListener(singleEmitter, emailAddress, passwordValue, authManager));
    }
}
