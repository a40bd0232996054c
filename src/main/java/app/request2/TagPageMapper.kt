/*
 * Maps the auth string to an uncompleteRequest call for the fixed page, using the API held by
 * UncompleteRequestUseCase.
 */
package app.request2

class TagPageMapper(val owner: UncompleteRequestUseCase, val page: Int) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> {
        return owner.api.uncompleteRequest(t, page)
    }
}
