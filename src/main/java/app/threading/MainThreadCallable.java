/*
 * Returns the HandlerScheduler built on the main Looper, for MainScheduler's static initializer.
 */
package app.threading;

import java.util.concurrent.Callable;

public final class MainThreadCallable implements Callable {
    @Override
    public final Object call() {
        return MainScheduler.MainLooperHolder.mainScheduler;
    }
}
