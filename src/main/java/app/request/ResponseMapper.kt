/*
 * For each auth value, calls the repository cache's onFailure, then returns the update check
 * request for that value against a fixed version string.
 */
package app.request

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class ResponseMapper<T, R>(
    val repository: ApiRepository
) : Function<String, io.reactivex.rxjava3.core.Single<NorlaliaResponse>> {

    override fun apply(result: String): io.reactivex.rxjava3.core.Single<NorlaliaResponse> {
        repository.cache.onFailure()
        return repository.converter.checkAndroidUpdate(result, "18.14.4")
    }
}
