/*
 * Bridges a Task to a CompletableEmitter. Success completes it. Failure errors it with a
 * RuntimeException carrying the task exception's message, or a null message when there is no
 * exception.
 */
package app.auth;

import io.reactivex.rxjava3.core.CompletableEmitter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SimpleCompleteListener implements OnCompleteListener {
    public final CompletableEmitter emitter;

    public SimpleCompleteListener(CompletableEmitter completableEmitter) {
        emitter = completableEmitter;
    }

    @Override
    public final void onComplete(Task task) {
        CompletableEmitter completableEmitter = emitter;
        if (task.isSuccessful()) {
            completableEmitter.onComplete();
        } else {
            Exception exception = task.getException();
            // The original exception is not attached as a cause, so only its text reaches
            // subscribers.
            RuntimeException runtimeException = new RuntimeException(exception != null ? exception.getMessage() : null);
            completableEmitter.onError(runtimeException);
        }
    }
}
