/*
 * Holds one outcome (a value, an error or a bare completion) and releases waiters through a latch
 * of count one. Any of the three callbacks counts it down, after which value or error can be read.
 */
package reactive;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver<T> extends CountDownLatch implements vg.q_2<T>, vg.c_2, vg.i_2<T> {
    public T value;
    public Throwable error;
    public wg.b_2 upstream;
    public volatile boolean cancelled;

    public BlockingSingleObserver() {
        super(1);
    }

    @Override
    public final void d(wg.b_2 upstream) {
        this.upstream = upstream;
        // If cancelled was set before the subscription arrived, the upstream is disposed at once.
        if (this.cancelled) {
            upstream.b();
        }

    }

    @Override
    public final void onSuccess(T value) {
        this.value = value;
        this.countDown();
    }

    @Override
    public final void onError(Throwable error) {
        this.error = error;
        this.countDown();
    }

    @Override
    public final void c() {
        this.countDown();
    }
}
