/*
 * Builds a new animation from a stored canvas. It loads the canvas with its layers and refuses
 * when there are too many layers. Otherwise it inserts an Animation row, then one cell and one
 * layer-options row per layer, and finally a single frame-options row. Every child row is keyed by
 * the id of the row that findAtLast returns, and the Single yields that animation converted to a
 * Draw.
 */
package app.data2

import app.settings.AppSettings
import app.settings.ResourceProvider
import imaging.BitmapDecoder
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DomainExceptionType
import net.garvalor.norlalia.service.localdata.Animation
import net.garvalor.norlalia.service.localdata.AnimationCell
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.AnimationFrameOptions
import net.garvalor.norlalia.service.localdata.AnimationLayerOptions
import net.garvalor.norlalia.service.localdata.CanvasDao
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import account.Clock

/**
 * layerCopyCallbacks is read only for isPremium, and canvasCopyCallbacks only to format the
 * layer-limit message.
 */
class CanvasCopyFactoryImpl(
        val canvasDao: CanvasDao,
        val animationDao: AnimationDao,
        val clock: Clock,
        val layerCopyCallbacks: AppSettings,
        val canvasCopyCallbacks: ResourceProvider,
        val scheduler: Scheduler) : CanvasCopyFactory {

    /**
     * The work is wrapped in Single.create and subscribed on scheduler, so it runs there rather
     * than on the caller's thread.
     */
    override fun create(id: Int): Single<*> {
        return Single.create<Any> { sink ->
            val canvasAndLayers = canvasDao.findById(id)!!

            // The limit is 10 layers when isPremium is true and 5 otherwise. A 6-layer canvas
            // copies for a premium user but fails for others. A count equal to the limit passes,
            // since only a count above it is rejected.
            val layerSize = canvasAndLayers.layers.size
            val maxLayers = if (layerCopyCallbacks.isPremium) 10 else 5
            if (layerSize > maxLayers) {
                val limitMessage = canvasCopyCallbacks.formatString(R.string.animation_add_layer_limit, maxLayers)
                // The limit message is sent as a DomainException of type Unknown, and
                // return@create leaves the lambda before any row is written.
                sink.onError(DomainException(DomainExceptionType.Unknown(Throwable(limitMessage))))
                return@create
            }

            // The canvas width and height are reused for the animation, every cell and every
            // rendered layer image, so all of them share one size.
            val width = canvasAndLayers.canvas.width
            val height = canvasAndLayers.canvas.height
            // A null colors or title throws instead of going to sink.onError. Null tags are
            // stored as an empty string.
            val colors = canvasAndLayers.canvas.colors!!
            val canvasTitle = canvasAndLayers.canvas.title!!
            val tagsJson = canvasAndLayers.canvas.tagsJson

            // Create Animation Entity
            val animation = Animation(
                    0,
                    colors,
                    width,
                    height,
                    canvasTitle,
                    tagsJson ?: "",
                    clock.now(),
                    clock.now(),
                    0,
                    0,
                    canvasAndLayers.canvas.backgroundColor,
                    canvasAndLayers.canvas.userEventId,
                    0.3f,
                    8,
                    canvasAndLayers.canvas.tortaNorId,
                    canvasAndLayers.canvas.odaiId
            )

            // The Animation is inserted with id 0. findAtLast is taken to return this new row, and
            // its id, not the 0, keys every row written after it.
            animationDao.insertAnimation(animation)

            // Append the local animation id to the title
            val inserted = animationDao.findAtLast()!!.animation
            // For example, a canvas titled Sky that is stored as animation id 42 ends up titled
            // Sky42.
            inserted.title = inserted.title + inserted.id
            animationDao.updateAnimation(inserted)

            // Create & Insert AnimationCells Entity
            for (canvasLayer in canvasAndLayers.layers) {
                // Each layer is rendered at canvas size, encoded to bytes and stored in a cell
                // under the layer's index. The matching layer-options row keeps the layer's
                // visibility and transparency under that same index.
                animationDao.insertAnimationCell(
                        AnimationCell(0, inserted.id, 0, canvasLayer.layerIndex, width, height, "",
                                BitmapDecoder.toByteArray(canvasLayer.createImage(width, height)))
                )

                // Create & Insert AnimationLayerOptions Entity
                animationDao.insertAnimationLayerOptions(
                        AnimationLayerOptions(0, inserted.id, canvasLayer.layerIndex, canvasLayer.isVisible, canvasLayer.transparency)
                )
            }

            // Create & Insert AnimationFrameOptions Entity
            animationDao.insertAnimationFrameOptions(AnimationFrameOptions(0, inserted.id, 0, 0.0f))

            // Notify Successfully Saved
            sink.onSuccess(inserted.convertDraw())
        }.subscribeOn(scheduler)
    }
}
