/*
 * Describes one change to a DrawCompatible: an optional parent refresh plus index updates,
 * deletions and insertions, each defaulting to empty.
 */
package net.garvalor.norlalia.ui.draw.drawcommon

import net.garvalor.norlalia.ui.draw.DrawCompatible

data class DrawUpdate(
    val drawCompatible: DrawCompatible,
    val updateParent: Boolean,
    val updateIndexes: List<DrawUpdateIndex> = listOf(),
    val deleteItems: List<DrawDeletable> = listOf(),
    val insertItems: List<DrawInsertable> = listOf(),
)
