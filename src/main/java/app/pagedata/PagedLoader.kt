/*
 * Contract for loading one timeline page from a paging key, returning its items, a carousel and
 * the key for the following page.
 */
package app.pagedata

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaCarousel
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem

interface PagedLoader {

    fun load(topicKey: PagingKey): Single<Triple<List<NorlaliaTimelineItem>, NorlaliaCarousel, PagingKey>>
}
