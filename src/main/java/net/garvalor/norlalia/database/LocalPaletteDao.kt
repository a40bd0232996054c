/*
 * Maps palettes between the editor's model and the service.localdata rows one field at a time.
 * Every query and write goes to the underlying DAO with no change beyond that mapping.
 */
package net.garvalor.norlalia.database

import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.service.localdata.Palette as LocalPalette
import net.garvalor.norlalia.service.localdata.PaletteDao as LocalDao

/**
 * The editor's PaletteDao on the app's one database (service.localdata.IDatabase, same Palettes
 * table; both Palette classes hold the same fields).
 */
class LocalPaletteDao(private val dao: LocalDao) : PaletteDao {

    override fun findAll(): List<Palette> = dao.findAll().map(::toModel)

    /**
     * findAtLast, findById and findByWorkId throw NullPointerException when no row matches.
     */
    override fun findAtLast(): Palette = toModel(dao.findAtLast()!!)

    override fun findAll(limit: Int): List<Palette> = dao.findAll(limit).map(::toModel)

    override fun findAll(lastUsedAt: Long, limit: Int): List<Palette> = dao.findAll(lastUsedAt, limit).map(::toModel)

    /**
     * Both overloads pass their arguments through as they are, so filtering and paging come from
     * the underlying queries.
     */
    override fun findAllNotDownloaded(limit: Int): List<Palette> = dao.findAllNotDownloaded(limit).map(::toModel)

    override fun findAllNotDownloaded(lastUsedAt: Long, limit: Int): List<Palette> =
        dao.findAllNotDownloaded(lastUsedAt, limit).map(::toModel)

    override fun findAllOrderByLastUsed(): List<Palette> = dao.findAllOrderByLastUsed().map(::toModel)

    override fun count(): Int = dao.count()

    override fun countByPaletteId(paletteId: Int): Int = dao.countByPaletteId(paletteId)

    override fun findById(paletteId: Int): Palette = toModel(dao.findById(paletteId)!!)

    override fun findByWorkId(workId: Int): Palette = toModel(dao.findByWorkId(workId)!!)

    override fun deleteById(id: Int) = dao.deleteById(id)

    override fun deleteByPaletteId(paletteId: Int) = dao.deleteByPaletteId(paletteId)

    override fun insertAll(vararg palettes: Palette) = dao.insertAll(*palettes.map(::toLocal).toTypedArray())

    override fun updateAll(vararg palettes: Palette) = dao.updateAll(*palettes.map(::toLocal).toTypedArray())

    /**
     * Arguments are positional, so the order here must follow the constructor order of both
     * classes. If one order changed, fields of the same type would be swapped with no error.
     */
    private fun toModel(p: LocalPalette) = Palette(
        p.id, p.paletteId, p.workId, p.userId, p.userName, p.title, p.text, p.image, p.colors, p.isDownloaded, p.createdAt, p.lastUsedAt,
    )

    private fun toLocal(p: Palette) = LocalPalette(
        p.id, p.paletteId, p.workId, p.userId, p.userName, p.title, p.text, p.image, p.colors, p.isDownloaded, p.createdAt, p.lastUsedAt,
    )
}
