/*
 * Abstraction for tag search; TagSearchRepository implements it, using the flag to choose the API
 * call.
 */
package app.tagsearch

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag

interface TagSearcher {
    fun searchTags(query: String, isFollowingOnly: Boolean): Single<List<NorlaliaFollowingTag>>
}
