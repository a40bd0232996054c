/*
 * Implements TagSearcher by chaining the auth state into a follow or unfollow request, taking the
 * following tags from the response data, storing and announcing them, then applying toResult.
 * Subscription runs on the injected scheduler.
 */
package app.tagsearch

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag

class TagSearchRepository(
    private val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val applicationModel: SharedApplicationModel,
    private val scheduler: Scheduler
) : TagSearcher {

    /**
     * doOnSuccess comes after the map and before toResult, so only a successful response with its
     * extracted list updates the shared config and posts the event.
     */
    override fun searchTags(query: String, isFollowingOnly: Boolean): Single<List<NorlaliaFollowingTag>> {
        return authRepository.observeAuthState()
            .flatMap(TagSearchMapper(isFollowingOnly, this, query))
            .map { it.data.followingTags }
            .doOnSuccess(FollowingTagsConsumer(this))
            .toResult()
            .subscribeOn(scheduler)
    }
}
