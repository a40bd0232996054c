/*
 * Adapts the editor's animation model to the service.localdata rows by copying fields between the
 * two sets of classes in both directions. Reads convert each row with toModel and writes convert
 * with toLocal. Updates first load the stored animation with findById, so that columns missing
 * from the editor's model are written back unchanged. Inserting cells also adds any missing frame
 * option rows for their frames.
 */
package net.garvalor.norlalia.database

import java.util.Date
import net.garvalor.norlalia.ui.draw.animation.Animation
import net.garvalor.norlalia.ui.draw.animation.AnimationAndCells
import net.garvalor.norlalia.ui.draw.animation.AnimationCell
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions
import net.garvalor.norlalia.service.localdata.Animation as LocalAnimation
import net.garvalor.norlalia.service.localdata.AnimationAndCells as LocalAnimationAndCells
import net.garvalor.norlalia.service.localdata.AnimationCell as LocalCell
import net.garvalor.norlalia.service.localdata.AnimationDao as LocalDao
import net.garvalor.norlalia.service.localdata.AnimationFrameOptions as LocalFrameOptions
import net.garvalor.norlalia.service.localdata.AnimationLayerOptions as LocalLayerOptions

/**
 * The editor's AnimationDao on the app's one database (service.localdata.IDatabase, same Animations,
 * AnimationCells and AnimationLayerOptions tables). Columns the editor's model lacks (frameSeconds,
 * layer transparency) keep their stored values; new layer options start opaque, new frames get a frame option.
 */
class LocalAnimationDao(private val dao: LocalDao) : AnimationDao {

    override fun findAll(updatedAt: Date, limit: Int): List<AnimationAndCells> = dao.findAll(updatedAt, limit).map(::toModel)

    override fun count(): Int = dao.count()

    /**
     * findAtLast, findById and findAtLastCell throw NullPointerException when the database has no
     * matching row.
     */
    override fun findAtLast(): AnimationAndCells = toModel(dao.findAtLast()!!)

    override fun findById(animationId: Int): AnimationAndCells = toModel(dao.findById(animationId)!!)

    override fun deleteById(animationId: Int) = dao.deleteById(animationId)

    override fun deleteCellById(cellId: Int) = dao.deleteCellById(cellId)

    /**
     * New animations are written with frameSeconds 0.
     */
    override fun insertAnimation(vararg animations: Animation) =
        dao.insertAnimation(*animations.map { toLocal(it, 0F) }.toTypedArray())

    // The editor's model has no frame options; a frame it stores gets the one AnimationCreator gives a frame (seconds 0:
    // the animation's frame time), which the gallery's GIF export reads.
    override fun insertAnimationCell(vararg animationCells: AnimationCell) {
        // Cells go in first; then, for each animation id, their frame indexes are compared with
        // the stored ones. For cells on frames 0, 1, 1 and 2, with options stored for 0 and 1,
        // only frame 2 gets a new row. An id with no stored animation is skipped.
        dao.insertAnimationCell(*animationCells.map(::toLocal).toTypedArray())
        // One look-up per animation (it loads every cell), not one per stored cell.
        animationCells.groupBy { it.animationId }.forEach { (id, cells) ->
            val known = dao.findById(id)?.frameOptionsList?.map { it.frameIndex } ?: return@forEach
            (cells.map { it.frameIndex }.distinct() - known.toSet())
                .forEach { dao.insertAnimationFrameOptions(LocalFrameOptions(0, id, it, 0F)) }
        }
    }

    /**
     * Passing no stored row gives each new option transparency 0.
     */
    override fun insertAnimationLayerOptions(vararg animationLayerOptions: AnimationLayerOptions) =
        dao.insertAnimationLayerOptions(*animationLayerOptions.map { toLocal(it, null) }.toTypedArray())

    /**
     * Each animation is looked up to keep its frameSeconds; if the row is gone, 0 is written.
     */
    override fun updateAnimation(vararg animations: Animation) =
        dao.updateAnimation(*animations.map { toLocal(it, dao.findById(it.id)?.animation?.frameSeconds ?: 0F) }.toTypedArray())

    override fun updateAnimationCell(vararg animationCells: AnimationCell) =
        dao.updateAnimationCell(*animationCells.map(::toLocal).toTypedArray())

    /**
     * Loads the whole animation for each option, only to find the stored transparency of the
     * option with the same id.
     */
    override fun updateAnimationLayerOptions(vararg animationLayerOptions: AnimationLayerOptions) =
        dao.updateAnimationLayerOptions(*animationLayerOptions.map { toLocal(it, dao.findById(it.animationId)) }.toTypedArray())

    override fun findAtLastCell(): AnimationCell = toModel(dao.findAtLastCell()!!)

    /**
     * frameSeconds, frame options and layer transparency have no place in the model and are
     * dropped here; the update methods restore them from the database.
     */
    private fun toModel(row: LocalAnimationAndCells): AnimationAndCells {
        val a = row.animation
        val animation = Animation(
            a.id, a.colors, a.width, a.height, a.title, a.tagsJson, a.createdAt, a.updatedAt, a.activeLayerIndex,
            a.activeFrameIndex, a.backgroundColor, a.userEventId, a.framesPerSeconds, a.tortaNorId, a.odaiId,
        )
        val layerOptions = row.layerOptionsList.map { AnimationLayerOptions(it.id, it.animationId, it.layerIndex, it.isVisible) }
        return AnimationAndCells(animation, row.cells.map(::toModel), layerOptions)
    }

    private fun toModel(c: LocalCell) =
        AnimationCell(c.id, c.animationId, c.frameIndex, c.layerIndex, c.width, c.height, c.pixelData, c.image)

    private fun toLocal(c: AnimationCell) =
        LocalCell(c.id, c.animationId, c.frameIndex, c.layerIndex, c.width, c.height, c.pixelData, c.image)

    private fun toLocal(a: Animation, frameSeconds: Float) = LocalAnimation(
        a.id, a.colors, a.width, a.height, a.title, a.tagsJson, a.createdAt, a.updatedAt, a.activeLayerIndex,
        a.activeFrameIndex, a.backgroundColor, a.userEventId, frameSeconds, a.framesPerSeconds, a.tortaNorId, a.odaiId,
    )

    /**
     * Matched by option id, not layer index: an option with id 7 takes the transparency stored for
     * id 7, or 0 when stored is null or holds no such id.
     */
    private fun toLocal(o: AnimationLayerOptions, stored: LocalAnimationAndCells?): LocalLayerOptions {
        val transparency = stored?.layerOptionsList?.firstOrNull { it.id == o.id }?.transparency ?: 0F
        return LocalLayerOptions(o.id, o.animationId, o.layerIndex, o.isVisible, transparency)
    }
}
