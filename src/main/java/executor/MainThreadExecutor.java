/*
 * Lazily creates one process-wide executor whose post sends tasks to the main looper through a
 * Handler. That Handler is itself created on the first post, under holder.lock. The instance uses
 * double-checked locking on the class.
 */
package executor;

import android.os.Looper;

import androidx.datastore.preferences.protobuf.o_2;

public final class MainThreadExecutor extends o_2 {
    public static final NoOp noop = new NoOp(0);
    /**
     * Volatile, so a thread that reads it as non-null outside the lock also sees the fully
     * constructed object.
     */
    public static volatile MainThreadExecutor instance;
    public final MainHandlerHolder holder = new MainHandlerHolder();

    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        MainHandlerHolder holder = this.holder;
        holder.getClass();
        // Compares threads directly, so it works before any Handler has been created.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void post(Runnable task) {
        MainHandlerHolder holder = this.holder;
        if (holder.handler == null) {
            synchronized (holder.lock) {
                if (holder.handler == null) {
                    holder.handler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        holder.handler.post(task);
    }
}
