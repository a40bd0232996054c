/*
 * Saves the following-tag list from a search into the shared application config, then posts it on
 * the default EventBus. Because the config is written before the post, subscribers that read the
 * config see the new list.
 */
package app.tagsearch

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag
import org.greenrobot.eventbus.EventBus

internal class FollowingTagsConsumer internal constructor(private val presenter: app.tagsearch.TagSearchRepository) : Consumer<List<NorlaliaFollowingTag>> {
    override fun accept(followingTags: List<NorlaliaFollowingTag>) {
        presenter.applicationModel.applicationConfig.followingTags = followingTags
        EventBus.getDefault().post(FollowingTagsUpdateEvent(followingTags))
    }
}
