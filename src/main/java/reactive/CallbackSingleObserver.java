/*
 * Sends a single success value or error to one of two consumers. Either terminal signal marks the
 * observer disposed before its consumer runs. A consumer failure cannot reach a downstream, so it
 * goes to RxJavaPlugins.onError after fatal errors are rethrown.
 */
package reactive;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("serial")
public final class CallbackSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
    public final Consumer<? super T> onSuccess;
    public final Consumer<? super Throwable> onError;

    public CallbackSingleObserver(Consumer<? super T> consumer, Consumer<? super Throwable> consumer2) {
        this.onSuccess = consumer;
        this.onError = consumer2;
    }

    @Override
    public final void onError(Throwable error) {
        // Setting DISPOSED first makes isDisposed true even while the consumer is still running.
        this.lazySet(DisposableHelper.DISPOSED);

        try {
            this.onError.accept(error);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The original error and the callback's failure are reported together in one CompositeException.
            RxJavaPlugins.onError(new CompositeException(error, ex));
        }

    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first disposable; a second one is disposed and reported as a
        // protocol error.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(T value) {
        this.lazySet(DisposableHelper.DISPOSED);

        try {
            this.onSuccess.accept(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // A failing success consumer has nowhere else to report, so the failure goes to the
            // global handler.
            RxJavaPlugins.onError(ex);
        }

    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
