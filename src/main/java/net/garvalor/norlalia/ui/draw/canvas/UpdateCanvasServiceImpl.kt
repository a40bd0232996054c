/*
 * Persists one draw update for a canvas and its layers through the DAO. Payloads that are not
 * CanvasAndLayers are ignored. Otherwise the canvas row is written only when updateParent is set.
 * Then flagged layers are updated, new layers are inserted, and removed layers are deleted by id,
 * in that order.
 */
package net.garvalor.norlalia.ui.draw.canvas

import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.CanvasLayer
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.drawcommon.DrawUpdate

class UpdateCanvasServiceImpl(private val canvasDao: CanvasDao) : UpdateDrawService {

    override fun update(drawUpdate: DrawUpdate) {
        // Returns without any database call when the payload is not a CanvasAndLayers.
        val canvasAndLayers = drawUpdate.drawCompatible as? CanvasAndLayers ?: return

        if (drawUpdate.updateParent) {
            canvasDao.updateAllCanvas(canvasAndLayers.canvas)
        }

        // Layers are matched by layerIndex, not by id, so an index with no matching layer writes
        // nothing.
        val updateLayerIds = drawUpdate.updateIndexes.map { it.layerIndex }
        canvasAndLayers.layers.forEach { canvasLayer ->
            if (updateLayerIds.contains(canvasLayer.layerIndex)) {
                canvasDao.updateAllCanvasLayers(canvasLayer)
            }
        }
        drawUpdate.insertItems.forEach { item ->
            val canvasLayer = item as? CanvasLayer ?: return@forEach
            canvasDao.insertAllCanvasLayers(canvasLayer)
            // Take over the id assigned by the database on insert
            canvasLayer.id = canvasDao.findAtLastLayer().id
        }
        // Deletes run after the inserts, and non-layer items are skipped.
        drawUpdate.deleteItems.forEach { item ->
            (item as? CanvasLayer)?.let { canvasDao.deleteLayerById(it.id) }
        }
    }
}
