/*
 * Room access to canvases and their layers. Canvases come back with their layers, either paged by
 * updated_at from newest down or singly by id. Layers are inserted, updated and deleted through
 * their own methods.
 */
package net.garvalor.norlalia.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.util.Date
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.CanvasLayer

@Dao
interface CanvasDao {
    /**
     * First page only, most recently updated first. Page further with the updatedAt overload.
     */
    @Query("SELECT * FROM canvases ORDER BY updated_at DESC limit :limit")
    fun findAll(limit: Int): List<CanvasAndLayers>

    /**
     * Use this for each page after the first: pass the updated_at of the oldest canvas already
     * shown. For example, limit 30 and time T returns up to 30 canvases updated strictly before T.
     */
    @Query("SELECT * FROM canvases WHERE updated_at < :updatedAt ORDER BY updated_at DESC limit :limit")
    fun findAll(updatedAt: Date, limit: Int): List<CanvasAndLayers>

    /**
     * Pages the same way as the findAll overload above, with an added filter on user_slug.
     */
    @Query("SELECT * FROM canvases WHERE user_slug = \"\" AND updated_at < :updatedAt ORDER BY updated_at DESC limit :limit")
    fun findAllExcludeJoinedUserEvent(updatedAt: Date, limit: Int): List<CanvasAndLayers>

    @Query("SELECT count(*) FROM canvases")
    fun count(): Int

    @Query("SELECT * FROM canvases WHERE id = :canvasId")
    fun findById(canvasId: Int): CanvasAndLayers

    /**
     * The highest id wins here, which need not be the most recently updated canvas.
     */
    @Query("SELECT * FROM canvases ORDER BY id DESC limit 1")
    fun findAtLast(): CanvasAndLayers

    @Query("DELETE FROM canvases WHERE id = :canvasId")
    fun deleteById(canvasId: Long)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllCanvas(vararg canvases: Canvas)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAllCanvas(vararg canvases: Canvas)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllCanvasLayers(vararg canvasLayers: CanvasLayer)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAllCanvasLayers(vararg canvasLayers: CanvasLayer)

    @Query("SELECT * FROM CanvasLayers ORDER BY id DESC limit 1")
    fun findAtLastLayer(): CanvasLayer

    @Query("DELETE FROM CanvasLayers WHERE id = :layerId")
    fun deleteLayerById(layerId: Int)
}
