/*
 * Bundles a changed drawing with a flag to also apply it to the parent, plus the items to update,
 * delete or insert. Each list is empty by default.
 */
package net.garvalor.norlalia.common.model.application

data class DrawUpdate(
    val drawCompatible: DrawCompatible,
    val updateParent: Boolean, // Parentにも反映させるかどうか
    val updateItems: List<DrawUpdatable> = listOf(),
    val deleteItems: List<DrawDeletable> = listOf(),
    val insertItems: List<DrawInsertable> = listOf()
)
