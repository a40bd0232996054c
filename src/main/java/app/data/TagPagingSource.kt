package app.data

import app.api.NorlaliaLocalStore
import app.auth.NorlaliaApiClient
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class TagPagingSource(
    private val apiClient: NorlaliaApiClient,
    private val localStore: NorlaliaLocalStore
,
    private val scheduler: Scheduler) : TagSource {

    /**
     * getOrThrow turns a failed Result into an error on the Single. Unlike the paged sources, this
     * one has no handleApiError.
     */
    override fun fetchByTag(tag: String): Single<List<*>> = apiClient
            .accessToken
            .flatMap { accessToken: String -> localStore.getTagsWithCount(accessToken, tag) }
            .map<List<*>> { result: Result<List<TagSearchVm>> ->
        result.getOrThrow()
    }.subscribeOn(scheduler)
}
