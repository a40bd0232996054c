package net.garvalor.norlalia.common.model.api.work

/**
 * One entry of "tags_with_count": a tag name and how many works carry it.
 */
data class NorlaliaTagWithCount(val name: String, val count: Int)
