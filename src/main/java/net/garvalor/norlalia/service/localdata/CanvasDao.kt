/*
 * Declares storage operations for canvases and their layers: lookups that return
 * canvas-with-layers bundles, separate writes for canvas rows and layer rows, and a count.
 */
package net.garvalor.norlalia.service.localdata

import java.util.Date

interface CanvasDao {

    fun findById(id: Int): CanvasAndLayers?

    fun findAtLast(): CanvasAndLayers?

    fun findAtLastLayer(): CanvasLayer?

    fun findAll(limit: Int): List<CanvasAndLayers>?

    fun findAll(lastUpdatedAt: Date, limit: Int): List<CanvasAndLayers>?

    fun findAllExcludeJoinedUserEvent(lastUpdatedAt: Date, limit: Int): List<CanvasAndLayers>?

    fun insertAllCanvas(vararg canvas: Canvas)

    /**
     * This takes only Canvas rows; layer edits need updateAllCanvasLayers.
     */
    fun updateAllCanvas(vararg canvas: Canvas)

    fun deleteById(id: Int)

    fun insertAllCanvasLayers(vararg canvasLayer: CanvasLayer)

    fun updateAllCanvasLayers(vararg canvasLayer: CanvasLayer)

    fun deleteLayerById(id: Int)

    fun count(): Int
}
