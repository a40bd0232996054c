package app.threading;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class MainScheduler {
    public static final Scheduler scheduler;

    static {
        MainThreadCallable callable = new MainThreadCallable();
        Scheduler result;
        // Any failure, including a null result, is rethrown unchecked.
        try {
            // The cast fails if the callable yields something other than Scheduler, and the catch below
            // rethrows that failure too.
            result = (Scheduler) callable.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }

        // Assigned only after the null check passes, so once class initialization completes this
        // field is never null.
        scheduler = result;
    }

    public static Scheduler getScheduler() {
        Scheduler current = MainScheduler.scheduler;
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
