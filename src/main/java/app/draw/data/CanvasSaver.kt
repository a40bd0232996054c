/*
 * Turns layer results into a stored canvas: it inserts a canvas row, reads the newest canvas to
 * learn its id, inserts one layer row per bitmap under that id, then reads the newest canvas again
 * and converts it to a Draw. The canvas must exist first because the layers need its id.
 */
package app.draw.data

import io.reactivex.functions.Function
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.Canvas
import net.garvalor.norlalia.service.localdata.CanvasLayer
import imaging.BitmapDecoder
import java.util.Calendar

/**
 * CanvasCreator.Result list -> Draw
 */
internal class CanvasSaver(
    private val canvasCreator: CanvasCreator,
    private val title: String,
    private val colors: List<NorlaliaColorCode>,
    private val tags: List<String>,
    private val backgroundColor: Int,
    private val activeLayerIndex: Int,
    private val userEventId: Int,
    private val tortaNorId: Int,
    private val odaiId: Int
) :
    Function<List<CanvasCreator.Result>, Draw> {
    override fun apply(results: List<CanvasCreator.Result>): Draw {
        // Results without an image are dropped, so layer indices count only bitmaps; results [a,
        // null, b] give layers 0 and 1.
        val bitmaps = results.mapNotNull { result ->
            result.image
        }
        // キャンバスの生成
        canvasCreator.canvasDao.insertAllCanvas(
            Canvas().apply {
                title = this@CanvasSaver.title
                // Size comes from the first bitmap; an empty list throws here, before anything is
                // inserted.
                width = bitmaps.first().width
                height = bitmaps.first().height
                // Colors are stored as one comma-joined string, one entry per code through
                // ColorCodeMapper.
                colors = this@CanvasSaver.colors.joinToString(",", transform = ColorCodeMapper)
                val time = Calendar.getInstance().time
                createdAt = time
                updatedAt = time
                if (this@CanvasSaver.tags.isNotEmpty()) {
                    tagsJson = com.google.gson.GsonBuilder().create().toJson(this@CanvasSaver.tags)
                }
                backgroundColor = this@CanvasSaver.backgroundColor
                activeLayerIndex = this@CanvasSaver.activeLayerIndex
                userEventId = this@CanvasSaver.userEventId
                tortaNorId = this@CanvasSaver.tortaNorId
                odaiId = this@CanvasSaver.odaiId
            }
        )
        // Takes the newest canvas as the one just inserted; throws if none is found or its id is
        // null.
        val canvasId = canvasCreator.canvasDao.findAtLast()?.canvas!!.let {
            it._id!!
        }
        // レイヤーの生成
        bitmaps.forEachIndexed { layerIndex, bitmap ->
            canvasCreator.canvasDao.insertAllCanvasLayers(
                CanvasLayer(
                    canvasId = canvasId,
                    layerIndex = layerIndex,
                    image = BitmapDecoder.toByteArray(bitmap),
                    pixelData = "",
                    isVisible = true,
                    isAlphaLock = false,
                    transparency = 0f
                )
            )
        }
        return canvasCreator.canvasDao.findAtLast()!!.canvas!!.convertDraw()
    }
}
