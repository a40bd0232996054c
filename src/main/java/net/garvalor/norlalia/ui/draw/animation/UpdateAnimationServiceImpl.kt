/*
 * Writes a DrawUpdate for an animation through the DAO. Payloads other than AnimationAndCells are
 * ignored. Otherwise it may write the animation and its layer options, then updates the listed
 * cells, inserts new cells and deletes removed ones, in that order.
 */
package net.garvalor.norlalia.ui.draw.animation

import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.drawcommon.DrawUpdate

class UpdateAnimationServiceImpl(private val animationDao: AnimationDao) : UpdateDrawService {
  override fun update(drawUpdate: DrawUpdate) {
    val animationAndCells = drawUpdate.drawCompatible as? AnimationAndCells ?: return
    if (drawUpdate.updateParent) {
      animationDao.updateAnimation(animationAndCells.animation)
      animationAndCells.layerOptionsList.map { animationDao.updateAnimationLayerOptions(it) }
    }
    // Each index's frame and layer pick the cell passed to updateAnimationCell.
    drawUpdate.updateIndexes.forEach { index ->
      animationDao.updateAnimationCell(animationAndCells.getCell(index.frameIndex, index.layerIndex))
    }
    drawUpdate.insertItems.forEach { item ->
      val cell = item as? AnimationCell ?: return@forEach
      // The id is read back through findAtLastCell, and the !! throws if it returns null.
      animationDao.insertAnimationCell(cell)
      // Take over the id assigned by the database on insert
      cell.id = animationDao.findAtLastCell()!!.id
    }
    drawUpdate.deleteItems.forEach { item ->
      val cell = item as? AnimationCell ?: return@forEach
      animationDao.deleteCellById(cell.id)
    }
  }
}
