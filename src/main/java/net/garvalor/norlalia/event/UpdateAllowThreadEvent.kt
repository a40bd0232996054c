/*
 * Immutable value pairing a work id with a new allowThread flag.
 */
package net.garvalor.norlalia.event

data class UpdateAllowThreadEvent(
    val workId: Int,
    val allowThread: Boolean,
)
