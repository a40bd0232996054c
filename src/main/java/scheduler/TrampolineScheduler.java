/*
 * Runs work on the calling thread instead of a pool. Direct calls sleep and run inline. A worker
 * queues tasks by due time and insertion order and lets only the first, outermost caller drain the
 * queue, so a task that schedules more work from inside run has that work appended rather than run
 * recursively. Delayed worker tasks are wrapped to sleep until their due time, which blocks the
 * draining thread.
 */
package scheduler;

import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import core.Scheduler;
import disposables.Disposable;
import disposables.RunnableDisposable;
import disposal.EmptyDisposable;
import plugins.ErrorReporter;

public final class TrampolineScheduler extends Scheduler {
    public static final int WORKER_PRIORITY = 0;

    public static final class SleepingRunnable implements Runnable {
        public final Runnable runnable;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable run, TrampolineWorker worker2, long execTime2) {
            this.runnable = run;
            this.worker = worker2;
            this.execTime = execTime2;
        }

        @Override
        public void run() {
            // The disposed check is repeated after the sleep because the worker may be disposed
            // while this thread waits.
            if (!this.worker.disposed) {
                long a10 = Scheduler.Worker.now(TimeUnit.MILLISECONDS);
                long j10 = this.execTime;
                // Sleeps only for the remaining time; a due time already in the past runs at once.
                if (j10 > a10) {
                    try {
                        Thread.sleep(j10 - a10);
                    } catch (InterruptedException ex) {
                        // Restores the interrupt flag, reports the error and skips the task.
                        Thread.currentThread().interrupt();
                        ErrorReporter.report(ex);
                        return;
                    }
                }
                if (!this.worker.disposed) {
                    this.runnable.run();
                }
            }
        }
    }

    public static final class TimedRunnable implements Comparable {
        public final int counter;
        public final long execTime;
        public volatile boolean disposed;
        public final Runnable runnable;

        public TimedRunnable(Runnable run, Long execTime2, int count) {
            this.runnable = run;
            this.execTime = execTime2;
            this.counter = count;
        }

        @Override
        public int compareTo(Object obj) {
            TrampolineScheduler.TimedRunnable other = (TrampolineScheduler.TimedRunnable) obj;
            // The earlier due time wins, and equal times fall back to the counter; tasks with
            // execTime 100 and counters 3 and 5 run 3 first, which keeps insertion order.
            int result = Long.compare(this.execTime, other.execTime);
            if (result == 0) {
                result = Integer.compare(this.counter, other.counter);
            }
            return result;
        }
    }

    public static final class TrampolineWorker extends Scheduler.Worker {
        public volatile boolean disposed;
        /**
         * Counts enqueue calls not yet accounted for by the draining loop; the caller that moves
         * it from 0 is the one that drains.
         */
        public final AtomicInteger wip = new AtomicInteger();
        public final PriorityBlockingQueue<TrampolineScheduler.TimedRunnable> queue = new PriorityBlockingQueue<>();
        public final AtomicInteger counter = new AtomicInteger();

        public TrampolineWorker() {
        }

        @Override
        public void dispose() {
            // Only raises the flag; an active drain sees it on its next pass, stops and clears the
            // queue.
            this.disposed = true;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            long now = Scheduler.Worker.now(TimeUnit.MILLISECONDS);
            long delayTime = unit.toMillis(delay);
            // Due time in milliseconds; a delay of 2 seconds at now = 1000 gives 3000.
            long time = now + delayTime;
            return enqueue(new TrampolineScheduler.SleepingRunnable(run, this, time), time);
        }

        @Override
        public void schedule(Runnable run) {
            enqueue(run, Scheduler.Worker.now(TimeUnit.MILLISECONDS));
        }

        public Disposable enqueue(Runnable run, long execTime) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(run, Long.valueOf(execTime), this.counter.incrementAndGet());
            this.queue.add(timedRunnable);
            // A nonzero prior count means a drain is already running, so the new entry waits in
            // the queue, and the returned disposable can mark it disposed and remove it.
            if (this.wip.getAndIncrement() != 0) {
                return new RunnableDisposable(new AppendToQueueTask(timedRunnable));
            }
            // only the first caller drains the queue; nested calls just enqueue
            int missed = 1;
            while (true) {
                if (this.disposed) {
                    break;
                }
                TrampolineScheduler.TimedRunnable poll = this.queue.poll();
                if (poll == null) {
                    // When the queue looks empty, the handled count is subtracted; with one nested
                    // enqueue, wip is 2 when the queue first empties, 2 - 1 = 1 forces another
                    // pass, and the next empty poll brings wip to 0 and returns.
                    missed = this.wip.addAndGet(-missed);
                    if (missed == 0) {
                        return EmptyDisposable.INSTANCE;
                    }
                } else if (!poll.disposed) {
                    poll.runnable.run();
                }
            }
            // Reached only after disposal, and any pending tasks are dropped.
            this.queue.clear();
            return EmptyDisposable.INSTANCE;
        }

        public final class AppendToQueueTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public AppendToQueueTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // Marks the entry first so that it is skipped if a drain polls it before the
                // removal below.
                this.timedRunnable.disposed = true;
                TrampolineWorker.this.queue.remove(this.timedRunnable);
            }
        }
    }

    static {
        TrampolineScheduler trampolineScheduler = new TrampolineScheduler();
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the whole delay and then runs the task inline; an
            // interrupt skips the task.
            unit.sleep(delay);
            Objects.requireNonNull(run, "run is null");
            run.run();
            return EmptyDisposable.INSTANCE;
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            ErrorReporter.report(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        Objects.requireNonNull(run, "run is null");
        // Runs at once on the caller's thread, and the returned disposable cannot cancel anything.
        run.run();
        return EmptyDisposable.INSTANCE;
    }
}
