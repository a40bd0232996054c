/*
 * Gives Room-generated access to animations, their cells and their layer options. Reads return
 * animations with their cells, either paged from the newest updated_at down or picked by id.
 * Inserts skip rows whose key already exists, and updates replace on conflict.
 */
package net.garvalor.norlalia.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import java.util.Date
import net.garvalor.norlalia.ui.draw.animation.Animation
import net.garvalor.norlalia.ui.draw.animation.AnimationAndCells
import net.garvalor.norlalia.ui.draw.animation.AnimationCell
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions

@Dao
interface AnimationDao {
    @Transaction
    @Query("SELECT * FROM animations WHERE updated_at < :updatedAt ORDER BY updated_at DESC LIMIT :limit")
    fun findAll(updatedAt: Date, limit: Int): List<AnimationAndCells>

    @Query("SELECT count(*) FROM animations")
    fun count(): Int

    /**
     * Picks the row with the highest id, not the one with the latest updated_at.
     */
    @Transaction
    @Query("SELECT * FROM animations ORDER BY id DESC limit 1")
    fun findAtLast(): AnimationAndCells

    @Transaction
    @Query("SELECT * FROM animations WHERE id = :animationId")
    fun findById(animationId: Int): AnimationAndCells

    @Query("DELETE FROM animations WHERE id = :animationId")
    fun deleteById(animationId: Int)

    @Query("DELETE FROM animation_cells WHERE id = :cellId")
    fun deleteCellById(cellId: Int)

    /**
     * IGNORE leaves an animation whose key already exists as it is, so changes to it must go
     * through updateAnimation.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAnimation(vararg animations: Animation)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAnimationCell(vararg animationCells: AnimationCell)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAnimationLayerOptions(vararg animationLayerOptions: AnimationLayerOptions)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAnimation(vararg animations: Animation)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAnimationCell(vararg animationCells: AnimationCell)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAnimationLayerOptions(vararg animationLayerOptions: AnimationLayerOptions)

    @Query("SELECT * FROM animation_cells ORDER BY id DESC limit 1")
    fun findAtLastCell(): AnimationCell
}
