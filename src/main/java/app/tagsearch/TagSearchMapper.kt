package app.tagsearch

import io.reactivex.Single
import io.reactivex.functions.Function

internal class TagSearchMapper internal constructor(private val exactMatch: Boolean, private val owner: TagSearchRepository, private val query: String) :
    Function<String, Single<NorlaliaTagSearchResult>> {
    @Throws(Exception::class)
    override fun apply(it: String): Single<NorlaliaTagSearchResult> {
        // The flag picks the API call: true sends the auth-state string and query to followTag,
        // false to unfollowTag.
        return if (exactMatch) {
            owner.schedulers.followTag(it, query)
        } else {
            owner.schedulers.unfollowTag(it, query)
        }
    }
}
