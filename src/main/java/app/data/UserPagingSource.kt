package app.data

import app.api.NorlaliaLocalStore
import app.api.handleApiError
import app.auth.NorlaliaApiClient
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey

class UserPagingSource(
    private val userId: Int,
    private val apiClient: NorlaliaApiClient,
    private val localStore: NorlaliaLocalStore,
    private val scheduler: Scheduler
) : PagedSource {

    /**
     * Loads this userId's event works, page by page. Each work becomes a WorkVm holding its view
     * count and favored state.
     */
    override fun load(pagingKey: PagingKey): Single<List<*>> = apiClient
            .accessToken
            .flatMap { accessToken: String ->
                if (pagingKey.existsNextPage) {
                    // When a next page exists, its key string is loaded directly through getUrl,
                    // and userId is not used.
                    localStore.getUrl(accessToken, pagingKey.keyAsString)
                } else {
                    // With no next page, the first page of this user's event works is loaded.
                    localStore.getUserEventWorks(accessToken, userId)
                }
            }
            .map<List<*>> { list: List<WorkSummary> ->
        list.map { model: WorkSummary ->
                WorkVm(
                        model.id,
                        model.title,
                        model.isDrawnWithNorlalia,
                        model.imageXl,
                        model.countViews,
                        model.isFavored
                )
            }
    }.handleApiError().subscribeOn(scheduler)
}
