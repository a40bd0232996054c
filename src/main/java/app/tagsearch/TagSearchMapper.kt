/*
 * Maps each string emitted by the auth state to an API call. When the flag is true it calls
 * followTag, otherwise unfollowTag, passing the emitted string and the query in both cases.
 */
package app.tagsearch

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

internal class TagSearchMapper internal constructor(private val exactMatch: Boolean, private val owner: TagSearchRepository, private val query: String) :
    Function<String, Single<NorlaliaResponse>> {
    @Throws(Exception::class)
    override fun apply(it: String): Single<NorlaliaResponse> {
        // TagSearchRepository passes its isFollowingOnly argument as this flag, so true selects
        // followTag.
        return if (exactMatch) {
            owner.api.followTag(it, query)
        } else {
            owner.api.unfollowTag(it, query)
        }
    }
}
