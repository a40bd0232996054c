/*
 * Handles the ID-token task for an AuthStateListener and then registers the user with the backend.
 * A failed task or a null token is logged and reported via onError with false. A valid token is
 * first handed to the listener's onFailure and then sent to the API's createUser call. The
 * response is observed on the main scheduler. UserCreatedConsumer gets the response along with the
 * token, and UserCreateErrorConsumer gets errors. Both share one CallbackAuthListener that wraps
 * the original listener.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import logging.Logger;

import app.threading.MainScheduler;

import net.garvalor.norlalia.common.model.api.NorlaliaResponse;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

public final class IdTokenListener implements OnCompleteListener<GetTokenResult> {
    public final AuthManager.AuthStateListener loginCallback;
    public final AuthManager manager;

    public IdTokenListener(AuthManager authManager, AuthManager.AuthStateListener authStateListener) {
        manager = authManager;
        loginCallback = authStateListener;
    }

    @Override
    public final void onComplete(Task<GetTokenResult> getTokenResultTask) {
        String message;
        AuthManager authManager = this.manager;
        AuthManager.AuthStateListener authStateListener = this.loginCallback;
        boolean successful = getTokenResultTask.isSuccessful();
        // The logger is fetched before branching because both failure paths write to it.
        Logger logger = authManager.getLogger();
        if (!successful) {
            logger.logWarning("AuthManager", getTokenResultTask.getException());
            Exception exception = getTokenResultTask.getException();
            if (exception != null) {
                message = exception.getMessage();
            } else {
                message = null;
            }

            if (message == null) {
                message = "Failed to get id token";
            }

            authStateListener.onError(message, false);
        } else {
            String idToken = getTokenResultTask.getResult().getToken();
            // A task can succeed and still have a null token. That case is treated as a failure
            // and is both logged and reported with the fixed text.
            if (idToken == null) {
                Throwable emptyToken = new Throwable("Token is empty");
                logger.logWarning("AuthManager", emptyToken);
                authStateListener.onError("Token is empty", false);
                return;
            }

            // The token reaches the listener before the createUser request is made, so the
            // listener has it even if registration fails.
            authStateListener.onFailure(idToken);
            CallbackAuthListener callbackAuthListener = new CallbackAuthListener(authStateListener);
            Single<NorlaliaResponse> source = authManager.getApi().createUser(idToken);
            Scheduler scheduler = MainScheduler.getScheduler();
            // observeOn moves delivery of the API result and of any error to the main scheduler.
            // The request itself starts only at subscribe below.
            Single<NorlaliaResponse> observedSource = source.observeOn(scheduler);
            UserCreatedConsumer onSuccess = new UserCreatedConsumer(authManager, callbackAuthListener, idToken);
            UserCreateErrorConsumer onFailure = new UserCreateErrorConsumer(authManager, callbackAuthListener);
            observedSource.subscribe(onSuccess, onFailure);
        }
    }
}
