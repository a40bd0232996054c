/*
 * EventBus payload carrying the following-tag list posted after a tag search.
 */
package app.tagsearch

import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag

data class FollowingTagsUpdateEvent(val followingTags: List<NorlaliaFollowingTag>)
