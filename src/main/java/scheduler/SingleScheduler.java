/*
 * Runs all work on one shared thread. Each instance owns a single-thread scheduled executor,
 * direct tasks go straight to it, and every worker created from the instance submits to that same
 * executor, so their tasks execute one at a time. Each worker adds its tasks to its own
 * CompositeDisposable, so disposing the worker reaches everything it scheduled. When the executor
 * rejects a task, the error is reported and an empty disposable is returned instead of an
 * exception.
 */
package scheduler;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import core.Scheduler;
import disposables.CompositeDisposable;
import disposables.Disposable;
import disposal.EmptyDisposable;
import interval.IntervalSource;
import plugins.ErrorReporter;

public final class SingleScheduler extends Scheduler {
    public static final NamedThreadFactory SINGLE_THREAD_FACTORY;
    public final AtomicReference<ScheduledExecutorService> executor;

    static {
        Executors.newScheduledThreadPool(0).shutdown();
        // Thread priority comes from the rx3.single-priority system property, with a default of 5,
        // clamped to the range 1 to 10; a value of 12 gives 10 and a value of 0 gives 1.
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx3.single-priority", 5).intValue()));
        SINGLE_THREAD_FACTORY = new NamedThreadFactory("RxSingleScheduler", max, true);
    }

    public SingleScheduler() {
        AtomicReference<ScheduledExecutorService> atomicReference = new AtomicReference<>();
        this.executor = atomicReference;
        // Exactly one core thread, created by the shared factory.
        ScheduledThreadPoolExecutor newScheduledThreadPool = new ScheduledThreadPoolExecutor(1, SINGLE_THREAD_FACTORY);
        newScheduledThreadPool.setRemoveOnCancelPolicy(ExecutorSettings.removeOnCancel);
        atomicReference.lazySet(newScheduledThreadPool);
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Every worker wraps the same executor, so tasks from different workers still run one
        // after another on its single thread.
        return new SingleWorker(this.executor.get());
    }

    @Override
    public Disposable scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {
        Objects.requireNonNull(runnable, "run is null");
        ScheduledDirectTask scheduledDirectTask = new ScheduledDirectTask(runnable);
        try {
            // A delay of zero or less submits the task to run at once; only a positive delay goes
            // through schedule.
            scheduledDirectTask.setFuture(delay <= 0 ? this.executor.get().submit(scheduledDirectTask) : this.executor.get().schedule(scheduledDirectTask, delay, unit));
            return scheduledDirectTask;
        } catch (RejectedExecutionException e10) {
            ErrorReporter.report(e10);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(IntervalSource.IntervalTask runnable, long initialDelay, long period, TimeUnit unit) {
        Disposable emptyDisposable = EmptyDisposable.INSTANCE;
        // scheduleAtFixedRate rejects a non-positive period, so such tasks use
        // InstantPeriodicTask, which is handed the executor itself; only its first run is
        // scheduled here.
        if (period <= 0) {
            ScheduledExecutorService scheduledExecutorService = this.executor.get();
            InstantPeriodicTask instantPeriodicTask = new InstantPeriodicTask(runnable, scheduledExecutorService);
            try {
                instantPeriodicTask.setFirstFuture(initialDelay <= 0 ? scheduledExecutorService.submit(instantPeriodicTask) : scheduledExecutorService.schedule(instantPeriodicTask, initialDelay, unit));
                return instantPeriodicTask;
            } catch (RejectedExecutionException e10) {
                ErrorReporter.report(e10);
                return emptyDisposable;
            }
        } else {
            PeriodicDirectTask periodicDirectTask = new PeriodicDirectTask(runnable);
            try {
                // A positive period uses the executor's fixed-rate scheduling, with the first run
                // after initialDelay.
                periodicDirectTask.setFuture(this.executor.get().scheduleAtFixedRate(periodicDirectTask, initialDelay, period, unit));
                return periodicDirectTask;
            } catch (RejectedExecutionException e11) {
                ErrorReporter.report(e11);
                return emptyDisposable;
            }
        }
    }

    public static final class SingleWorker extends Scheduler.Worker {
        public final ScheduledExecutorService executor;
        /**
         * Checked before each schedule call; it is set once and never cleared.
         */
        public volatile boolean disposed;
        public final CompositeDisposable tasks;

        public SingleWorker(ScheduledExecutorService executor2) {
            this.executor = executor2;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public void dispose() {
            // Any dispose call after the first does nothing.
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
            }
        }

        @Override
        public Disposable schedule(Runnable run, long initialDelay, TimeUnit unit) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Objects.requireNonNull(run, "run is null");
            // Registered with tasks before submission, so disposing the worker can reach a task
            // even while it waits in the executor.
            WorkerScheduledTask workerScheduledTask = new WorkerScheduledTask(run, this.tasks);
            this.tasks.add(workerScheduledTask);
            try {
                workerScheduledTask.setFuture(initialDelay <= 0 ? this.executor.submit((Callable) workerScheduledTask) : this.executor.schedule((Callable) workerScheduledTask, initialDelay, unit));
                return workerScheduledTask;
            } catch (RejectedExecutionException e10) {
                // A rejection disposes the whole worker, so every later schedule call returns the
                // empty disposable at once.
                dispose();
                ErrorReporter.report(e10);
                return EmptyDisposable.INSTANCE;
            }
        }
    }
}
