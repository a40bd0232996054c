/*
 * Declares the storage operations for animations and their cells, frame options and layer options:
 * lookups, inserts and updates taking any number of rows, deletes by id, and fetches of the last
 * row of each kind, which return null when nothing is found.
 */
package net.garvalor.norlalia.service.localdata

import java.util.Date

interface AnimationDao {

    /**
     * Takes a date and a row limit and returns each animation together with its cells.
     */
    fun findAll(date: Date, limit: Int): List<AnimationAndCells>

    fun findById(id: Int): AnimationAndCells?

    fun insertAnimation(vararg animations: Animation)

    fun updateAnimation(vararg animations: Animation)

    fun insertAnimationCell(vararg cells: AnimationCell)

    fun updateAnimationCell(vararg cells: AnimationCell)

    fun deleteCellById(id: Int)

    fun deleteById(id: Int)

    fun insertAnimationFrameOptions(vararg options: AnimationFrameOptions)

    fun updateAnimationFrameOptions(vararg options: AnimationFrameOptions)

    fun deleteAnimationFrameOptionsById(id: Int)

    fun insertAnimationLayerOptions(vararg options: AnimationLayerOptions)

    fun updateAnimationLayerOptions(vararg options: AnimationLayerOptions)

    fun deleteAnimationLayerOptionsById(id: Int)

    fun findAtLast(): AnimationAndCells?

    fun findAtLastCell(): AnimationCell?

    fun findAtLastFrameOptions(): AnimationFrameOptions?

    fun findAtLastLayerOptions(): AnimationLayerOptions?

    fun count(): Int

}
