/*
 * Duplicates a stored canvas and its layers, signalling completion through a Completable on the
 * injected scheduler. A new Canvas is built field by field from the source. Its title is formatted
 * with copy_file_name, both timestamps are set to one current time, and the image bytes are
 * cloned. After the insert, the latest canvas is read back to get its generated id, and one
 * CanvasLayer per source layer is inserted under that id. Errors pass through
 * convertDomainException before the scheduler is applied.
 */
package net.garvalor.norlalia.service

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.CanvasLayer

/**
 * 対象キャンバスのコピーを作成する
 */
class CopyCanvasServiceImpl(
    private val applicationContext: Context,
    private val canvasDao: CanvasDao,
    private val timeService: TimeService,
    private val scheduler: Scheduler
) : CopyCanvasService {

    override fun execute(canvasId: Int): Completable {
        return Completable.create {
            // 指定されたキャンバスの取得
            val canvasAndCanvasLayers = canvasDao.findById(canvasId)

            // DBにキャンバス情報をインサート
            val copyCanvas = Canvas().apply {
                // ファイル名の設定
                title = String.format(
                    applicationContext.getString(R.string.copy_file_name),
                    canvasAndCanvasLayers.canvas.title
                )
                width = canvasAndCanvasLayers.canvas.width
                height = canvasAndCanvasLayers.canvas.height
                colors = canvasAndCanvasLayers.canvas.colors
                // 時間情報のアップデート
                val currentTime = timeService.getCurrentTime()
                // One timestamp feeds both fields, so createdAt and updatedAt match exactly on the
                // copy.
                createdAt = currentTime
                updatedAt = currentTime
                backgroundColor = canvasAndCanvasLayers.canvas.backgroundColor
                tagsJson = canvasAndCanvasLayers.canvas.tagsJson
                activeLayerIndex = canvasAndCanvasLayers.canvas.activeLayerIndex
                // copyOf gives the copy its own byte array, so later changes to either image do
                // not affect the other; a null image stays null.
                image = canvasAndCanvasLayers.canvas.image?.copyOf()
                userEventId = canvasAndCanvasLayers.canvas.userEventId
                tortaNorId = canvasAndCanvasLayers.canvas.tortaNorId
            }
            canvasDao.insertAllCanvas(copyCanvas)

            // DBに挿入後の別idを紐づけ
            val derivativeCanvasAndCanvasLayers = canvasDao.findAtLast()!!
            // The generated id is read back through findAtLast, and both that result and _id are
            // asserted non-null. A throw inside Completable.create ends the Completable with an
            // error.
            val derivativeCanvas = derivativeCanvasAndCanvasLayers.canvas

            // レイヤーをインサート
            for (canvasLayer in canvasAndCanvasLayers.layers) {
                // Only canvasId differs from the source layer; layerIndex, pixelData, visibility
                // and alpha lock are carried over unchanged.
                canvasDao.insertAllCanvasLayers(
                    CanvasLayer(
                        canvasId = derivativeCanvas._id!!,
                        layerIndex = canvasLayer.layerIndex,
                        pixelData = canvasLayer.pixelData,
                        isVisible = canvasLayer.isVisible,
                        isAlphaLock = canvasLayer.isAlphaLock
                    )
                )
            }
            // Completion is signalled only after every layer insert has returned.
            it.onComplete()
        }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
