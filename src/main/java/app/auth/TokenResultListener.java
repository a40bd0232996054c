package app.auth;

import af.r_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ei.k_2;

import vg.p_2;

public final class TokenResultListener implements OnCompleteListener {
    public final p_2 emitter;

    public TokenResultListener(p_2 singleEmitter) {
        emitter = singleEmitter;
    }

    @Override
    public final void onComplete(Task task) {
        p_2 singleEmitter = emitter;
        k_2.f(singleEmitter, "$emitter");
        k_2.f(task, "getTokenResultTask");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            k_2.c(result);
            String idToken = ((r_2) result).a;
            k_2.c(idToken);
            ((gh.a_2.a_3) singleEmitter).d(idToken);
            return;
        }
        Exception exception = task.getException();
        Throwable failure = new Throwable(exception != null ? exception.getMessage() : null);
        ((gh.a_2.a_3) singleEmitter).c(failure);
    }
}
