package app.data

import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class TagPagingSource(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi
,
    private val scheduler: Scheduler) : TagSource {

    /**
     * Emits the tags with their work counts. Unlike the paged sources, this one has no
     * toResult error mapping.
     */
    override fun fetchByTag(tag: String): Single<List<*>> = authRepository
            .observeAuthState()
            .flatMap { accessToken: String -> api.getTagsWithCount(accessToken, tag) }
            .map<List<*>> { it.data.tagsWithCount }
            .subscribeOn(scheduler)
}
