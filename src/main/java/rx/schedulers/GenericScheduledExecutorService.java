/*
 * Builds one process-wide scheduled thread pool, sized from the processor count, whose threads
 * come from a shared factory named with the RxScheduledExecutorPool- prefix. The pool is created
 * once at class load and handed out by getInstance.
 */
package rx.schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import rx.internal.schedulers.NewThreadWorker;
import rx.internal.util.RxThreadFactory;

final class GenericScheduledExecutorService {

    private final static RxThreadFactory THREAD_FACTORY = new RxThreadFactory("RxScheduledExecutorPool-");
    /**
     * One shared pool is built when the class loads, and getInstance() always returns that pool.
     */
    private final static GenericScheduledExecutorService INSTANCE = new GenericScheduledExecutorService();
    private final ScheduledExecutorService executor;

    private GenericScheduledExecutorService() {

        int count = Runtime.getRuntime().availableProcessors();
        int threads;

        // use half of the processors on larger machines, capped at 8 threads
        if (count > 4) {
            // For example, 12 processors give 6 threads, 32 give 16 and are cut to 8 below, and 4
            // processors keep all 4.
            threads = count / 2;
        } else {
            threads = count;
        }

        ScheduledExecutorService exec = Executors.newScheduledThreadPool(Math.min(threads, 8), THREAD_FACTORY);

        // When the cancel policy cannot be enabled, the pool is registered with NewThreadWorker
        // instead, which needs the ScheduledThreadPoolExecutor type, so other executor types are
        // skipped.
        if (!NewThreadWorker.tryEnableCancelPolicy(exec)) {
            if (exec instanceof ScheduledThreadPoolExecutor) {
                NewThreadWorker.registerExecutor((ScheduledThreadPoolExecutor) exec);
            }
        }

        this.executor = exec;
    }

    public static ScheduledExecutorService getInstance() {
        return INSTANCE.executor;
    }
}
