package gh

import app.api.toDomainException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import net.garvalor.norlalia.common.model.application.DomainException

/**
 * Emits what source emits; an error that is not yet a DomainException reaches the subscriber
 * mapped by toDomainException (app/api/ApiErrors.kt).
 */
class ResultSingle<T : Any>(private val source: SingleSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.subscribe(object : SingleObserver<T> {
            override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

            override fun onSuccess(t: T) = observer.onSuccess(t)

            override fun onError(e: Throwable) =
                observer.onError(if (e is DomainException) e else e.toDomainException())
        })
    }
}
