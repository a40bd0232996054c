/*
 * Makes sure a stored canvas has layers and an up-to-date cached image, returning the reloaded
 * record, or null if the canvas was deleted. A canvas is removed if it has neither layers nor
 * legacy pixelData, or if it has more than three layers. A legacy canvas without layers gets its
 * background reset from the palette and three new layers: layer 0 takes the legacy pixelData, and
 * layers 1 and 2 are zero-filled. The image is then regenerated when it is missing or flagged as
 * stale.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.CanvasLayer
import net.garvalor.norlalia.ui.draw.canvas.ColorPalette

/**
 * キャンバス画像のキャッシュを生成する
 * */
class CreateCanvasImageCacheServiceImpl(
    private val canvasDao: CanvasDao
) : CreateCanvasImageCacheService {

    override fun execute(canvasAndLayers: CanvasAndLayers): CanvasAndLayers? {
        // The canvas must already have an id; a null _id throws here.
        val canvasId = canvasAndLayers.canvas._id!!
        // レイヤーが1つもないキャンバスが残っていれば消す
        // レイヤー数が3枚より多いキャンバスも消す
        if ((canvasAndLayers.layers.isEmpty() && canvasAndLayers.canvas.pixelData == null) ||
            (canvasAndLayers.layers.count() > 3)
        ) {
            canvasDao.deleteById(canvasAndLayers.canvas._id!!.toLong())
            return null
        }

        var draw = canvasAndLayers

        // Because of the deletion check above, reaching this branch means pixelData is non-null,
        // so the !! on it below holds.
        if (draw.layers.isEmpty()) {
            // 新タイプのデータがない場合は、旧タイプのデータからレイヤーを作成する
            // キャンバスの背景情報を更新しておく
            canvasAndLayers.canvas.backgroundColor = if (ColorPalette.create(canvasAndLayers.canvas.colors!!).colors.contains(0xffffffff.toInt())) {
                0xffffffff.toInt()
            } else {
                0
            }
            canvasDao.updateAllCanvas(canvasAndLayers.canvas)

            // レイヤー0（背景）には pixel_data の内容をいれ、あとは0初期化
            canvasDao.insertAllCanvasLayers(CanvasLayer(canvasId = canvasId, layerIndex = 0, pixelData = canvasAndLayers.canvas.pixelData!!, isVisible = true, isAlphaLock = false))
            for (i in 1..2) {
                // Example: a 16x16 canvas gives 256 zeros joined by commas, "0,0,…,0".
                val empty = IntArray(canvasAndLayers.canvas.width * canvasAndLayers.canvas.height) { 0 }.joinToString(separator = ",")
                canvasDao.insertAllCanvasLayers(CanvasLayer(canvasId = canvasId, layerIndex = i, pixelData = empty, isVisible = true, isAlphaLock = false))
            }

            // The canvas is reloaded so that draw holds the newly inserted layers before the image
            // is generated from them.
            draw = canvasDao.findById(canvasId)
        }

        if ((draw.canvas.image == null) || draw.canvas.needsUpdateImage) {
            // レイヤーから画像を生成して更新する
            draw.canvas.image = draw.createImageByteArray()
            // The flag is cleared together with the new image in a single update.
            draw.canvas.needsUpdateImage = false
            canvasDao.updateAllCanvas(draw.canvas)
        }

        // The final result is always reloaded from the database, even when nothing was changed.
        return canvasDao.findById(canvasId)
    }
}
