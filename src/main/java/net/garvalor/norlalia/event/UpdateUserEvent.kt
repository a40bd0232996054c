/*
 * Holds three new strings together, and instances are equal only when all three match.
 */
package net.garvalor.norlalia.event

data class UpdateUserEvent(
        val newTitle: String,
        val newTag: String,
        val newText: String)
