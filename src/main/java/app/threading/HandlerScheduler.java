package app.threading;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import vg.n_2;

/**
 * Posts work to a single Handler. The constructor always sets async to true, so every message is
 * marked asynchronous and sync barriers do not hold it back.
 */
public final class HandlerScheduler extends n_2 {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        this.async = true;
    }

    @Override
    public final n_2.c_2 a() {
        // Each worker shares this handler but tracks its own disposal.
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    @SuppressLint("NewApi")
    public final wg.b_2 c(Runnable run, TimeUnit unit) {
        if (run != null) {
            if (unit != null) {
                Handler handler = this.handler;
                HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(handler, run);
                // The ScheduledRunnable becomes the message callback, so the handler runs it
                // directly.
                Message message = Message.obtain(handler, scheduled);
                if (this.async) {
                    // setAsynchronous exists only from API 22, hence the NewApi suppression.
                    message.setAsynchronous(true);
                }

                // The delay is always zero: toMillis(0) is 0 for any unit, so the task runs on the
                // handler's next turn. The unit is still required to be non-null.
                handler.sendMessageDelayed(message, unit.toMillis(0L));
                // The caller cancels through this object, which removes the callback only if it
                // has not run yet.
                return scheduled;
            } else {
                throw new NullPointerException("unit == null");
            }
        } else {
            throw new NullPointerException("run == null");
        }
    }

    public static final class HandlerWorker extends n_2.c_2 {
        public volatile boolean disposed;
        public final Handler handler;
        public final boolean async;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint("NewApi")
        public final wg.b_2 c(Runnable run, long delay, TimeUnit unit) {
            if (run != null) {
                if (unit != null) {
                    if (this.disposed) {
                        // A disposed worker posts nothing and hands back the shared INSTANCE.
                        return zg.b_2.INSTANCE;
                    } else {
                        Handler handler = this.handler;
                        HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(handler, run);
                        Message message = Message.obtain(handler, scheduled);
                        // Tagging the message with the worker lets b() remove everything it posted.
                        message.obj = this;
                        if (this.async) {
                            message.setAsynchronous(true);
                        }

                        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
                        // This re-checks after posting. A b() that ran between the first check and
                        // the send may have cleared the queue before this message arrived, so the
                        // message is removed here.
                        if (this.disposed) {
                            this.handler.removeCallbacks(scheduled);
                            return zg.b_2.INSTANCE;
                        } else {
                            return scheduled;
                        }
                    }
                } else {
                    throw new NullPointerException("unit == null");
                }
            } else {
                throw new NullPointerException("run == null");
            }
        }

        @Override
        public final void b() {
            this.disposed = true;
            // Drops every pending message tagged with this worker. A task that is already running
            // is not interrupted.
            this.handler.removeCallbacksAndMessages(this);
        }
    }

    public static final class ScheduledRunnable implements Runnable, wg.b_2 {
        public final Handler handler;
        public final Runnable delegate;

        public ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public final void run() {
            try {
                this.delegate.run();
            } catch (Throwable e) {
                // Throwables from the task go to nh.a_2.a instead of escaping onto the handler's
                // thread.
                nh.a_2.a(e);
            }

        }

        @Override
        public final void b() {
            this.handler.removeCallbacks(this);
        }
    }
}
