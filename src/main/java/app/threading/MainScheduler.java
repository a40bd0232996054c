package app.threading;

import android.os.Handler;
import android.os.Looper;

import vg.n_2;

public final class MainScheduler {
    public static final n_2 scheduler;

    static {
        MainThreadCallable callable = new MainThreadCallable();
        n_2 result;
        // Any failure, including a null result, is rethrown unchecked.
        try {
            // The cast fails if the callable yields something other than n_2, and the catch below
            // rethrows that failure too.
            result = (n_2) callable.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw kh.c_2.b(e);
        }

        // Assigned only after the null check passes, so once class initialization completes this
        // field is never null.
        scheduler = result;
    }

    public static n_2 getScheduler() {
        n_2 current = MainScheduler.scheduler;
        if (current == null) {
            throw new NullPointerException("scheduler == null");
        }
        return current;
    }

    public static final class MainLooperHolder {
        public static final HandlerScheduler mainScheduler;

        static {
            // The holder initializes on first access, so the Handler is bound to the main looper
            // whichever thread triggers it.
            Looper mainLooper = Looper.getMainLooper();
            mainScheduler = new HandlerScheduler(new Handler(mainLooper));
        }
    }
}
