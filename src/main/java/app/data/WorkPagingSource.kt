package app.data

import app.api.NorlaliaLocalStore
import app.api.handleApiError
import app.auth.NorlaliaApiClient
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey

class WorkPagingSource(
    private val apiClient: NorlaliaApiClient,
    private val localStore: NorlaliaLocalStore,
    private val scheduler: Scheduler
) : PagedSource {

    /**
     * Each work becomes a TimelineViewModelWrap, with the user's id and nickname taken from
     * model.user.
     */
    override fun load(pagingKey: PagingKey): Single<List<*>> = apiClient
        .accessToken
        .flatMap { accessToken: String ->
            if (pagingKey.existsNextPage) {
                // When a next page exists, its key string is loaded directly through getUrl.
                localStore.getUrl(accessToken, pagingKey.keyAsString)
            } else {
                // With no next page, the first timeline page is loaded instead.
                localStore.getTimelineWorks(accessToken)
            }
        }
        .map<List<*>> { list: List<WorkSummary> ->
            list.map { model: WorkSummary ->
                TimelineViewModel.TimelineViewModelWrap(
                    model.id,
                    model.title,
                    model.user.id,
                    model.user.nickname,
                    model.imageXl,
                    model.isFavored,
                    model.isDrawnWithNorlalia
                )
            }
        }
        .handleApiError()
        .subscribeOn(scheduler)
}
