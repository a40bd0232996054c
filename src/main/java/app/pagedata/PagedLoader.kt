package app.pagedata

import gh.m_2
import net.garvalor.norlalia.common.model.application.PagingKey

interface PagedLoader {

    /**
     * The implementation requests the key's URL when a next page exists, else the timeline.
     */
    fun load(topicKey: PagingKey): m_2<Any>
}
