/*
 * Bundles a work id with its new title, caption, tags and thread flag, plus userEventId.
 */
package net.garvalor.norlalia.event

data class UpdateWorkInfoEvent(
        val workId: Int,
        val title: String,
        val caption: String,
        val tags: List<String>,
        val allowThreads: Boolean,
        val userEventId: Int
)
