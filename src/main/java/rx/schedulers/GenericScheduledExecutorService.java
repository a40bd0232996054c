package rx.schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import rx.internal.schedulers.NewThreadWorker;
import rx.internal.util.RxThreadFactory;

final class GenericScheduledExecutorService {

    private final static RxThreadFactory a = new RxThreadFactory("RxScheduledExecutorPool-");
    /**
     * One shared pool is built when the class loads, and a() always returns that pool.
     */
    private final static GenericScheduledExecutorService b = new GenericScheduledExecutorService();
    private final ScheduledExecutorService c;

    private GenericScheduledExecutorService() {

        int count = Runtime.getRuntime().availableProcessors();
        int threads;

        // use half of the processors on larger machines, capped at 8 threads
        if (count > 4) {
            // 2 cores give 2 threads, 6 give 3, and 32 give 16, which the cap lowers to 8.
            threads = count / 2;
        } else {
            threads = count;
        }

        ScheduledExecutorService exec = Executors.newScheduledThreadPool(Math.min(threads, 8), a);

        // When the cancel policy can't be enabled, the pool is registered with NewThreadWorker
        // instead.
        if (!NewThreadWorker.tryEnableCancelPolicy(exec)) {
            if (exec instanceof ScheduledThreadPoolExecutor) {
                NewThreadWorker.registerExecutor((ScheduledThreadPoolExecutor) exec);
            }
        }

        this.c = exec;
    }

    public static ScheduledExecutorService a() {
        return b.c;
    }
}
