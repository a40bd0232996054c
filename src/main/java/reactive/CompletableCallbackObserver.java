package reactive;

import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("serial")
public final class CompletableCallbackObserver extends AtomicReference<wg.b_2> implements vg.c_2, wg.b_2 {
    public final yg.c_2<? super Throwable> onError;
    public final yg.a_2 onComplete;

    /**
     * First argument is the completion action, second the error consumer.
     */
    public CompletableCallbackObserver(yg.a_2 action, yg.c_2 consumer) {
        this.onError = consumer;
        this.onComplete = action;
    }

    @Override
    public final void b() {
        zg.a_2.c(this);
    }

    @Override
    public final void c() {
        try {
            this.onComplete.run();
        } catch (Throwable ex) {
            r1.c_2.C(ex);
            nh.a_2.a(ex);
        }
        // Marked disposed only after the callback returns or fails.
        lazySet(zg.a_2.DISPOSED);
    }

    @Override
    public final void d(wg.b_2 disposable) {
        zg.a_2.e(this, disposable);
    }

    @Override
    public final void onError(Throwable error) {
        try {
            this.onError.accept(error);
        } catch (Throwable t) {
            r1.c_2.C(t);
            nh.a_2.a(t);
        }
        lazySet(zg.a_2.DISPOSED);
    }
}
