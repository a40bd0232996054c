/*
 * Sends success and error to the two consumers given, while completion and subscription use fixed
 * defaults from ah.a_2. The upstream is held in this AtomicReference itself, and DISPOSED marks
 * the observer as finished.
 */
package reactive;

import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("serial")
public final class CallbackMaybeObserver<T> extends AtomicReference<wg.b_2> implements vg.m_2<T>, wg.b_2 {
    public final yg.c_2<? super T> onSuccess;
    public final yg.c_2<? super Throwable> onError;
    public final yg.a_2 onComplete;
    public final yg.c_2<? super wg.b_2> onSubscribe;

    public CallbackMaybeObserver(yg.c_2 consumer, yg.c_2 throwable) {
        super();
        ah.a_2.c_2 action = ah.a_2.c;
        ah.a_2.d_2 emptyConsumer = ah.a_2.d;

        this.onSuccess = consumer;
        this.onError = throwable;
        this.onComplete = action;
        this.onSubscribe = emptyConsumer;
    }

    @Override
    public final void b() {
        zg.a_2.c(this);
    }

    @Override
    public final void e(T value) {
        // Once disposed, success values are ignored.
        if (this.get() != zg.a_2.DISPOSED) {

            try {
                this.onSuccess.accept(value);
            } catch (Throwable ex) {
                r1.c_2.C(ex);
                // If the success consumer throws, the current upstream is disposed and the
                // exception goes through onError as if upstream had failed.
                this.get().b();
                this.onError(ex);
            }
        }

    }

    @Override
    public final void d(wg.b_2 disposable) {
        // onSubscribe runs only when zg.a_2.e accepts the disposable; if that callback throws, the
        // new upstream is disposed and the error is routed through onError.
        if (zg.a_2.e(this, disposable)) {

            try {
                this.onSubscribe.accept(this);
            } catch (Throwable ex) {
                r1.c_2.C(ex);
                disposable.b();
                this.onError(ex);
            }
        }
    }

    @Override
    public final void c() {
        if (this.get() != zg.a_2.DISPOSED) {
            // The observer is marked disposed before the callback runs, so any later signal finds
            // it finished.
            this.lazySet(zg.a_2.DISPOSED);

            try {
                this.onComplete.run();
            } catch (Throwable ex) {
                r1.c_2.C(ex);
                nh.a_2.a(ex);
            }
        }

    }

    @Override
    public final void onError(Throwable error) {
        if (this.get() != zg.a_2.DISPOSED) {
            this.lazySet(zg.a_2.DISPOSED);

            try {
                this.onError.accept(error);
            } catch (Throwable t) {
                r1.c_2.C(t);
                // A failing error consumer is reported together with the error it was handling.
                nh.a_2.a(new xg.a_2(error, t));
            }
        } else {
            // An error arriving after disposal still goes to nh.a_2.a instead of being dropped.
            nh.a_2.a(error);
        }

    }
}
