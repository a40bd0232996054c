/*
 * Room access to the palettes table, split by the is_downloaded flag. Most lists are ordered by
 * last_used_at, newest first, and are paged by passing the last_used_at of the previous page's
 * last row. Lookups and deletes go either by row id or by palette_id.
 */
package net.garvalor.norlalia.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.garvalor.norlalia.model.Palette

@Dao
interface PaletteDao {
    /**
     * Returns every row ordered by id and ignores is_downloaded, unlike the limited overloads
     * below.
     */
    @Query("SELECT * FROM palettes ORDER BY id")
    fun findAll(): List<Palette>

    @Query("SELECT * FROM palettes ORDER BY last_used_at DESC limit 1")
    fun findAtLast(): Palette

    @Query("SELECT * FROM palettes WHERE is_downloaded = 1 ORDER BY last_used_at DESC limit :limit")
    fun findAll(limit: Int): List<Palette>

    @Query("SELECT * FROM palettes WHERE is_downloaded = 1 AND last_used_at < :lastUsedAt ORDER BY last_used_at DESC limit :limit")
    fun findAll(lastUsedAt: Long, limit: Int): List<Palette>

    /**
     * IS NOT 1 also matches rows whose is_downloaded is NULL, so these rows and the is_downloaded
     * = 1 rows together cover the whole table.
     */
    @Query("SELECT * FROM palettes WHERE is_downloaded IS NOT 1 ORDER BY last_used_at DESC limit :limit")
    fun findAllNotDownloaded(limit: Int): List<Palette>

    @Query("SELECT * FROM palettes WHERE is_downloaded IS NOT 1 AND last_used_at < :lastUsedAt ORDER BY last_used_at DESC limit :limit")
    fun findAllNotDownloaded(lastUsedAt: Long, limit: Int): List<Palette>

    @Query("SELECT * FROM palettes WHERE is_downloaded = 1 ORDER BY last_used_at DESC")
    fun findAllOrderByLastUsed(): List<Palette>

    /**
     * Counts downloaded rows only, not the whole table.
     */
    @Query("SELECT count(*) FROM palettes WHERE is_downloaded = 1")
    fun count(): Int

    @Query("SELECT count(*) FROM palettes WHERE palette_id = :paletteId")
    fun countByPaletteId(paletteId: Int): Int

    @Query("SELECT * FROM palettes WHERE id = :paletteId")
    fun findById(paletteId: Int): Palette

    /**
     * Matches palette_id, the same column that countByPaletteId uses, not id as findById does.
     */
    @Query("SELECT * FROM palettes WHERE palette_id = :workId")
    fun findByWorkId(workId: Int): Palette

    @Query("DELETE FROM palettes WHERE id = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM palettes WHERE palette_id = :paletteId")
    fun deleteByPaletteId(paletteId: Int)

    /**
     * REPLACE means inserting a palette whose key already exists overwrites the stored row instead
     * of skipping it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg palettes: Palette)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(vararg palettes: Palette)
}
