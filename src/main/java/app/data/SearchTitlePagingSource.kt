package app.data

import app.api.NorlaliaLocalStore
import app.api.handleApiError
import app.auth.NorlaliaApiClient
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey

class SearchTitlePagingSource(
    private val searchTitle: String,
    private val apiClient: NorlaliaApiClient,
    private val localStore: NorlaliaLocalStore,
    private val scheduler: Scheduler
) : PagedSource {

    /**
     * Gets the access token first, then asks the local store for tag events matching searchTitle
     * at the page named by pagingKey. Each result becomes a TagSearchViewModel, and errors go
     * through handleApiError.
     */
    override fun load(pagingKey: PagingKey): Single<List<*>> =
        apiClient
            .accessToken
            .flatMap { accessToken: String ->
                localStore.getTagEvents(
                    accessToken,
                    searchTitle,
                    pagingKey.keyAsString
                )
            }
            .map<List<*>> { works: List<TagSearchPaged> ->
                works.map { model: TagSearchPaged ->
                    TagSearchViewModel(model.id, model.title, model.sumOfWork)
                }
            }
            .handleApiError()
            .subscribeOn(scheduler)
}
