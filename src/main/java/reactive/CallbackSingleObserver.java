package reactive;

import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("serial")
public final class CallbackSingleObserver<T> extends AtomicReference<wg.b_2> implements vg.q_2<T>, wg.b_2 {
    public final yg.c_2<? super T> onSuccess;
    public final yg.c_2<? super Throwable> onError;

    /**
     * First consumer handles success, second handles errors.
     */
    public CallbackSingleObserver(yg.c_2<? super T> consumer, yg.c_2<? super Throwable> consumer2) {
        this.onSuccess = consumer;
        this.onError = consumer2;
    }

    @Override
    public final void onError(Throwable error) {
        // Marked disposed before the callback is invoked, unlike the completable observer, which
        // marks afterwards.
        this.lazySet(zg.a_2.DISPOSED);

        try {
            this.onError.accept(error);
        } catch (Throwable ex) {
            r1.c_2.C(ex);
            // The original error and the callback's failure are reported together in one xg.a_2.
            nh.a_2.a(new xg.a_2(error, ex));
        }

    }

    @Override
    public final void d(wg.b_2 disposable) {
        zg.a_2.e(this, disposable);
    }

    @Override
    public final void onSuccess(T value) {
        this.lazySet(zg.a_2.DISPOSED);

        try {
            this.onSuccess.accept(value);
        } catch (Throwable ex) {
            r1.c_2.C(ex);
            nh.a_2.a(ex);
        }

    }

    @Override
    public final void b() {
        zg.a_2.c(this);
    }
}
