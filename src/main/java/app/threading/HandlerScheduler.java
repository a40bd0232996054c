/*
 * Runs RxJava work on an Android Handler's thread by posting each task as a Message whose callback
 * is a ScheduledRunnable. Both scheduleDirect and HandlerWorker.schedule wrap the task the same
 * way and hand that wrapper back as its Disposable, so cancelling one task removes just its
 * callback from the queue. Workers also tag their messages with themselves, which lets dispose()
 * on a worker drop every message it still has queued.
 */
package app.threading;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    /**
     * The constructor always sets this to true, so every message from this scheduler and its
     * workers is marked asynchronous and is not held back by the Looper's synchronization
     * barriers.
     */
    public final boolean async;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        this.async = true;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    @SuppressLint("NewApi")
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run != null) {
            if (unit != null) {
                Handler handler = this.handler;
                HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(handler, run);
                Message message = Message.obtain(handler, scheduled);
                if (this.async) {
                    message.setAsynchronous(true);
                }

                // The delay becomes milliseconds, for example 2 SECONDS gives 2000; a negative
                // delay is treated as zero by sendMessageDelayed.
                handler.sendMessageDelayed(message, unit.toMillis(delay));
                // Direct tasks carry no obj tag, so only this returned handle can cancel them.
                return scheduled;
            } else {
                throw new NullPointerException("unit == null");
            }
        } else {
            throw new NullPointerException("run == null");
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        /**
         * Volatile so that a dispose() on another thread is seen by the checks in schedule().
         */
        public volatile boolean disposed;
        public final Handler handler;
        public final boolean async;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint("NewApi")
        public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run != null) {
                if (unit != null) {
                    // After disposal nothing is posted and an already disposed Disposable comes
                    // back.
                    if (this.disposed) {
                        return Disposable.disposed();
                    } else {
                        Handler handler = this.handler;
                        HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(handler, run);
                        Message message = Message.obtain(handler, scheduled);
                        // Tagging the message with the worker lets dispose() remove everything it posted.
                        message.obj = this;
                        if (this.async) {
                            message.setAsynchronous(true);
                        }

                        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
                        // This re-checks after posting. A dispose() that ran between the first check and
                        // the send may have cleared the queue before this message arrived, so the
                        // message is removed here.
                        if (this.disposed) {
                            this.handler.removeCallbacks(scheduled);
                            return Disposable.disposed();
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
        public final void dispose() {
            this.disposed = true;
            // Removes only messages still queued whose obj is this worker; a task that is already
            // running is not interrupted.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public final void run() {
            try {
                this.delegate.run();
            } catch (Throwable e) {
                // Throwables from the task go to RxJavaPlugins.onError instead of escaping onto the handler's
                // thread.
                RxJavaPlugins.onError(e);
            }

        }

        @Override
        public final void dispose() {
            // Cancels the message only if it is still queued; once the delegate has started,
            // removing the callback has no effect on it.
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            // Stays false after the task has run; only dispose() sets it.
            return this.disposed;
        }
    }
}
