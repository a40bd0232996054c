/*
 * Copies a stored canvas into a new animation. It first inserts the animation row, then reads it
 * back to learn its id. It then adds, for each canvas layer, a frame-0 cell and a visibility
 * option. Everything runs inside a Single on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.extension.toImageByteArray
import net.garvalor.norlalia.ui.draw.animation.Animation
import net.garvalor.norlalia.ui.draw.animation.AnimationCell
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

class ConvertAnimationServiceImpl(
    private val canvasDao: CanvasDao,
    private val animationDao: AnimationDao,
    private val timeService: TimeService,
    private val scheduler: Scheduler,
) : ConvertAnimationService {
    override fun execute(canvasId: Int): Single<Draw> {
        return Single.create<Draw> { singleEmitter ->
            val canvas = canvasDao.findById(canvasId)
            val width = canvas.canvas.width
            val height = canvas.canvas.height
            // Size, colors, background and linked ids are copied from the canvas, and the frame
            // rate starts at 8. A null colors or title throws inside the Single and ends it with
            // an error, while missing tags become an empty string. createdAt and updatedAt come
            // from two separate time calls, so they can differ slightly.
            animationDao.insertAnimation(
                Animation(
                    id = 0,
                    colors = canvas.canvas.colors!!,
                    width = width,
                    height = height,
                    title = canvas.canvas.title!!,
                    tagsJson = canvas.canvas.tagsJson ?: "",
                    createdAt = timeService.getCurrentTime(),
                    updatedAt = timeService.getCurrentTime(),
                    activeLayerIndex = 0,
                    activeFrameIndex = 0,
                    backgroundColor = canvas.canvas.backgroundColor,
                    userEventId = canvas.canvas.userEventId,
                    framesPerSeconds = 8,
                    tortaNorId = canvas.canvas.tortaNorId,
                    odaiId = canvas.canvas.odaiId,
                ),
            )
            // NOTE: insert後もidが0のままなのでもう1度取得
            val animation = animationDao.findAtLast()!!.animation
            // The title gets the new id appended, for example a canvas titled Sky that becomes
            // animation 42 is saved as Sky42. apply changes the loaded object, so the Draw emitted
            // at the end carries the new title too.
            animationDao.updateAnimation(
                animation.apply {
                    title += id
                },
            )

            // Each layer keeps its layerIndex and becomes part of frame 0, and a canvas with no
            // layers gives an animation with no cells.
            for (layer in canvas.layers) {
                // Each cell stores both the raw pixel data and an image encoded from it at the
                // canvas width and height.
                animationDao.insertAnimationCell(
                    AnimationCell(
                        animationId = animation.id,
                        frameIndex = 0,
                        layerIndex = layer.layerIndex,
                        width = width,
                        height = height,
                        pixelData = layer.pixelData,
                        image =
                            layer.pixelData.toImageByteArray(
                                width = width,
                                height = height,
                            ),
                    ),
                )
                // Visibility is stored in its own row for each animation and layer index, apart
                // from the cell.
                animationDao.insertAnimationLayerOptions(
                    AnimationLayerOptions(
                        animationId = animation.id,
                        layerIndex = layer.layerIndex,
                        isVisible = layer.isVisible,
                    ),
                )
            }
            // Emits the updated animation row, converted to a Draw.
            singleEmitter.onSuccess(Draw.convert(animation))
        }
            .subscribeOn(scheduler)
    }
}
