/*
 * Saves a drawing update through the DAO: the canvas row first, then changed, inserted and deleted
 * layers, in that order.
 */
package app.draw

import app.drawing.DrawUpdateListener
import net.garvalor.norlalia.common.model.application.DrawUpdate
import net.garvalor.norlalia.common.model.application.DrawUpdateCell
import net.garvalor.norlalia.service.localdata.CanvasAndLayers
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.service.localdata.CanvasLayer

class CanvasUpdateWriter(private val canvasDao: CanvasDao) : DrawUpdateListener {
    override fun onDrawUpdate(drawUpdate: DrawUpdate) {
        // Updates for any other drawing type are ignored, so nothing is written.
        val drawCompatible = drawUpdate.drawCompatible as? CanvasAndLayers ?: return

        if (drawUpdate.updateParent) {
            canvasDao.updateAllCanvas(drawCompatible.canvas)
        }

        val layerIndexes = drawUpdate.updateItems.filterIsInstance<DrawUpdateCell>().map { it.layerIndex }
        drawCompatible.layers.forEach {
            // Example: cell updates on layers 0 and 2, with layers 0 to 2 present, save layers 0
            // and 2 only.
            if (layerIndexes.contains(it.layerIndex)) {
                canvasDao.updateAllCanvasLayers(it)
            }
        }

        val insertLayers = drawUpdate.insertItems.filterIsInstance<CanvasLayer>()
        insertLayers.forEach {
            canvasDao.insertAllCanvasLayers(it)
            // Copies the id of the last stored layer back, assuming it is the one just inserted;
            // !! throws if none exists.
            it.id = canvasDao.findAtLastLayer()!!.id
        }

        val deleteLayers = drawUpdate.deleteItems.filterIsInstance<CanvasLayer>()
        deleteLayers.forEach {
            canvasDao.deleteLayerById(it.id)
        }
    }
}
