/*
 * Declares the stored-palette queries: full or paged listings, with the undownloaded subset paged
 * by offset and limit, single-row lookups by row id, work id, last use or last position, plus
 * counts, bulk inserts and updates, and deletes.
 */
package net.garvalor.norlalia.service.localdata

interface PaletteDao {
    fun findAll(): List<Palette>

    fun findAll(limit: Int): List<Palette>

    fun findAll(offset: Long, limit: Int): List<Palette>

    fun findAllNotDownloaded(limit: Int): List<Palette>

    fun findAllNotDownloaded(offset: Long, limit: Int): List<Palette>

    fun findAllOrderByLastUsed(): List<Palette>

    fun findByWorkId(workId: Int): Palette?

    fun findById(id: Int): Palette?

    fun countByPaletteId(paletteId: Int): Int

    fun count(): Int

    fun findLastUsed(): Palette?

    fun findAtLast(): Palette?

    fun insertAll(vararg palettes: Palette)

    fun updateAll(vararg palettes: Palette)

    fun deleteById(id: Int)

    /**
     * Matches on paletteId rather than the row id, and that field is nullable on Palette.
     */
    fun deleteByPaletteId(paletteId: Int)
}
