package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ei.k_2;

import vg.b_2;

public final class SimpleCompleteListener implements OnCompleteListener {
    public final b_2 emitter;

    public SimpleCompleteListener(ch.a_2.a_3 completableEmitter) {
        emitter = completableEmitter;
    }

    @Override
    public final void onComplete(Task task) {
        b_2 completableEmitter = emitter;
        k_2.f(completableEmitter, "$emitter");
        k_2.f(task, "task");
        if (task.isSuccessful()) {
            ((ch.a_2.a_3) completableEmitter).c();
        } else {
            Exception exception = task.getException();
            RuntimeException runtimeException = new RuntimeException(exception != null ? exception.getMessage() : null);
            ((ch.a_2.a_3) completableEmitter).d(runtimeException);
        }
    }
}
