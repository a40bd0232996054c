package net.garvalor.norlalia.event

/**
 * Carries only an integer work id, and no comment text.
 */
data class SentComment(val workId: Int)
