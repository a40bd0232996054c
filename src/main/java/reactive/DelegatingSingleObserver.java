/*
 * Forwards success and error to the downstream unchanged. It keeps no disposable of its own but
 * installs each upstream into the parent reference shared with its creator, so disposing through
 * parent reaches it.
 */
package reactive;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingSingleObserver<T> implements vg.q_2<T> {
    public final AtomicReference<wg.b_2> parent;
    public final vg.q_2<? super T> downstream;

    public DelegatingSingleObserver(AtomicReference<wg.b_2> parent, vg.q_2<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void d(wg.b_2 disposable) {
        // zg.a_2.d stores the upstream in parent, not in this object.
        zg.a_2.d(this.parent, disposable);
    }

    @Override
    public final void onSuccess(T value) {
        this.downstream.onSuccess(value);
    }
}
