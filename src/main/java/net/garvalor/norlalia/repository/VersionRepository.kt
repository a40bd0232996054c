/*
 * Fetches the version response from the API service, running the request on the IO scheduler and
 * delivering the response or error to the given callbacks on the Android main thread. The returned
 * Disposable lets the caller stop delivery.
 */
package net.garvalor.norlalia.repository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.domain.api.NorlaliaResponse

class VersionRepository {
    fun getVersion(
            success: (NorlaliaResponse) -> Unit,
            failure: (Throwable) -> Unit
    ): Disposable {
        return NorlaliaApiClient.getInstance()
                .service
                .getVersion()
                // 別スレッドで通信を行う
                .subscribeOn(Schedulers.io())
                // メインスレッドでコールバックを受け取る
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> success.invoke(response) },
                        { throwable -> failure.invoke(throwable) }
                )
    }
}
