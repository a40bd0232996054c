package app.auth;

import af.r_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ei.k_2;

import logging.Logger2;

import reactive.CallbackSingleObserver;

import app.threading.MainScheduler;

import vg.n_2;
import vg.o_2;

public final class IdTokenListener implements OnCompleteListener {
    public final AuthManager.AuthStateListener loginCallback;
    public final AuthManager manager;

    public IdTokenListener(AuthManager authManager, AuthManager.AuthStateListener authStateListener) {
        manager = authManager;
        loginCallback = authStateListener;
    }

    @Override
    public final void onComplete(Task getTokenResultTask) {
        String message;
        AuthManager authManager = this.manager;
        k_2.f(authManager, "this$0");
        AuthManager.AuthStateListener authStateListener = this.loginCallback;
        k_2.f(authStateListener, "$loginCallback");
        k_2.f(getTokenResultTask, "getTokenResultTask");
        boolean successful = getTokenResultTask.isSuccessful();
        Logger2 logger = authManager.logger;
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
            Object result = getTokenResultTask.getResult();
            k_2.c(result);
            String idToken = ((r_2) result).a;
            if (idToken == null) {
                Throwable emptyToken = new Throwable("Token is empty");
                logger.logWarning("AuthManager", emptyToken);
                authStateListener.onError("Token is empty", false);
                return;
            }

            authStateListener.onToken(idToken);
            CallbackAuthListener callbackAuthListener = new CallbackAuthListener(authStateListener);
            o_2 source = authManager.authService.getUser(idToken);
            n_2 scheduler = MainScheduler.getScheduler();
            o_2 observedSource = new gh.k_2<>(source, scheduler);
            UserCreatedConsumer onSuccess = new UserCreatedConsumer<>(authManager, callbackAuthListener, idToken);
            UserCreateErrorConsumer onFailure = new UserCreateErrorConsumer<>(authManager, callbackAuthListener);
            observedSource.a(new CallbackSingleObserver<>(onSuccess, onFailure));
        }
    }
}
