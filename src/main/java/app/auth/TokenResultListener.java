/*
 * Ends the token step of the chain built by EmailSignInListener and CredentialListener. A
 * successful task delivers its ID token string to the Single. A failed one errors the Single with
 * a Throwable holding the exception's message.
 */
package app.auth;

import io.reactivex.rxjava3.core.SingleEmitter;
import com.google.firebase.auth.GetTokenResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenResultListener implements OnCompleteListener {
    public final SingleEmitter<String> emitter;

    public TokenResultListener(SingleEmitter<String> singleEmitter) {
        emitter = singleEmitter;
    }

    @Override
    public final void onComplete(Task task) {
        SingleEmitter<String> singleEmitter = emitter;
        if (task.isSuccessful()) {
            // The task must come from a getIdToken call, since its result is cast to
            // GetTokenResult with no check.
            Object result = task.getResult();
            String idToken = ((GetTokenResult) result).getToken();
            singleEmitter.onSuccess(idToken);
            return;
        }
        Exception exception = task.getException();
        Throwable failure = new Throwable(exception != null ? exception.getMessage() : null);
        singleEmitter.onError(failure);
    }
}
