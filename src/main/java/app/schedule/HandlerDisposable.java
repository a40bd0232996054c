/*
 * Cancels a posted Runnable: b calls removeCallbacks with the task on the host MainHandler's
 * handler.
 */
package app.schedule;

import oi.t0_2;

public final class HandlerDisposable implements t0_2 {
    public final MainHandler host;
    public final Runnable task;

    public HandlerDisposable(MainHandler mainHandler, Runnable runnable) {
        host = mainHandler;
        task = runnable;
    }

    @Override
    public final void b() {
        host.handler.removeCallbacks(task);
    }
}
