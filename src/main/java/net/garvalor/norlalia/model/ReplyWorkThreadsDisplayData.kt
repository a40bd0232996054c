/*
 * Groups a parent work thread, its child threads, the author's profile image URL and two display
 * flags.
 */
package net.garvalor.norlalia.model

import net.garvalor.norlalia.model.api.NorlaliaWorkThread

data class ReplyWorkThreadsDisplayData(
    val parentThread: NorlaliaWorkThread,
    val childThreads: List<NorlaliaWorkThread>,
    val authorProfileImageUrl: String,
    val isReachedMaxThreadCount: Boolean,
    val removeAds: Boolean
)
