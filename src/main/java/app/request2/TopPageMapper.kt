/*
 * Maps the auth string to a completeRequest call for the fixed page, using
 * CompleteRequestUseCase's API.
 */
package app.request2

class TopPageMapper(val owner: CompleteRequestUseCase, val page: Int) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> {
        return owner.api.completeRequest(t, page)
    }
}
