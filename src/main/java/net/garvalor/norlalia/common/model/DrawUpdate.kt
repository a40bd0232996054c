/*
 * Describes a change to a DrawCompatible: a parent refresh flag plus update, delete and insert
 * lists.
 */
package net.garvalor.norlalia.common.model

data class DrawUpdate(
    val drawCompatible: DrawCompatible,
    val updateParent: Boolean,
    val updateItems: List<DrawUpdatable> = emptyList(),
    val deleteItems: List<DrawDeletable> = emptyList(),
    val insertItems: List<DrawInsertable> = emptyList()
)
