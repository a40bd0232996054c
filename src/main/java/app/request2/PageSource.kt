/*
 * Declares fetching one NorlaliaRequest by page, which CompleteRequestUseCase and
 * UncompleteRequestUseCase implement.
 */
package app.request2

interface PageSource {
    fun fetchPage(page: Int): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.request.NorlaliaRequest>
}
