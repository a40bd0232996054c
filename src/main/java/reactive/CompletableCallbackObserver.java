/*
 * Runs an Action on completion or a Consumer on error for a completable source. Unlike the single
 * observer, it marks itself DISPOSED only after the callback returns, so isDisposed is false while
 * the callback runs. Callback failures go to RxJavaPlugins.onError once fatal errors are rethrown.
 */
package reactive;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("serial")
public final class CompletableCallbackObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;

    /**
     * The action comes first and the error consumer second, the reverse of the field order.
     */
    public CompletableCallbackObserver(Action action, Consumer consumer) {
        this.onError = consumer;
        this.onComplete = action;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        try {
            this.onComplete.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only the first disposable is kept; a repeat subscription is rejected by setOnce.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onError(Throwable error) {
        try {
            this.onError.accept(error);
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.onError(t);
        }
        lazySet(DisposableHelper.DISPOSED);
    }
}
