/*
 * Writes a drawing edit to the local animation store when a draw update arrives for an animation.
 * Each update carries items to update, insert and delete. The handler sorts each group by type
 * into cells, layer options and frame options, and sends each item to the matching DAO call.
 * Writes happen in a fixed order: parent animation, then updates, then inserts, then deletes.
 */
package app.history

import app.drawing.DrawUpdateListener
import net.garvalor.norlalia.common.model.application.DrawUpdate
import net.garvalor.norlalia.common.model.application.DrawUpdateCell
import net.garvalor.norlalia.service.localdata.AnimationAndCells
import net.garvalor.norlalia.service.localdata.AnimationCell
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.AnimationFrameOptions
import net.garvalor.norlalia.service.localdata.AnimationLayerOptions

class AnimationUpdateHandler(private val animationDao: AnimationDao) : DrawUpdateListener {

  override fun onDrawUpdate(drawUpdate: DrawUpdate) {
    // Updates whose target is not an AnimationAndCells are ignored, so nothing is written for
    // other drawing kinds.
    val animationAndCells = drawUpdate.drawCompatible as? AnimationAndCells ?: return
    if (drawUpdate.updateParent) animationDao.updateAnimation(animationAndCells.animation)

    drawUpdate.updateItems.filterIsInstance<DrawUpdateCell>().forEach {
      // Cell updates carry only frame and layer indexes, so the cell is looked up from the
      // in-memory animation before it is written.
      animationDao.updateAnimationCell(animationAndCells.getCell(it.frameIndex, it.layerIndex))
    }
    drawUpdate.updateItems.filterIsInstance<AnimationLayerOptions>().forEach {
      animationDao.updateAnimationLayerOptions(it)
    }
    drawUpdate.updateItems.filterIsInstance<AnimationFrameOptions>().forEach {
      animationDao.updateAnimationFrameOptions(it)
    }

    // Inserted rows take the id the database assigned to them
    drawUpdate.insertItems.filterIsInstance<AnimationCell>().forEach {
      animationDao.insertAnimationCell(it)
      // The non-null assertion throws if the lookup finds no row right after the insert.
      it.id = animationDao.findAtLastCell()!!.id
    }
    drawUpdate.insertItems.filterIsInstance<AnimationLayerOptions>().forEach {
      animationDao.insertAnimationLayerOptions(it)
      it.id = animationDao.findAtLastLayerOptions()!!.id
    }
    drawUpdate.insertItems.filterIsInstance<AnimationFrameOptions>().forEach {
      animationDao.insertAnimationFrameOptions(it)
      it.id = animationDao.findAtLastFrameOptions()!!.id
    }

    drawUpdate.deleteItems.filterIsInstance<AnimationCell>().forEach {
      animationDao.deleteCellById(it.id)
    }
    drawUpdate.deleteItems.filterIsInstance<AnimationLayerOptions>().forEach {
      animationDao.deleteAnimationLayerOptionsById(it.id)
    }
    drawUpdate.deleteItems.filterIsInstance<AnimationFrameOptions>().forEach {
      animationDao.deleteAnimationFrameOptionsById(it.id)
    }
  }
}
