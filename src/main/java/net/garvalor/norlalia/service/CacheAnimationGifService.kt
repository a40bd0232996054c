/*
 * Renders a stored animation as an animated GIF in the app cache directory and emits the file.
 * Inside a Single, it loads the animation by id and builds one bitmap per frame. It then sets up
 * an encoder with the animation's color palette and size and writes every frame with a delay
 * derived from the frame rate. Errors pass through convertDomainException, and the work runs on
 * the injected scheduler.
 */
package net.garvalor.norlalia.service

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.library.AnimatedGifEncoder
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CacheAnimationGifService(
    private val applicationContext: Context,
    private val animationDao: AnimationDao,
    private val scheduler: Scheduler,
) : CacheDrawService {
    override fun execute(drawId: Int): Single<File> {
        return Single.create<File> { emitter ->
            val animation = animationDao.findById(drawId)

            // All frame bitmaps are built before encoding starts, so every frame is held in memory
            // at the same time.
            val animationFrames =
                (0 until animation.frameSize)
                    .map { animation.createFrameImage(it) }

            val encoder =
                AnimatedGifEncoder(
                    animation.createColorPalette().getGifColorMap(),
                    animation.retrieveWidth(),
                    animation.retrieveHeight(),
                )

            // The timestamp has second resolution, so two exports within the same second target
            // the same file name.
            val fileName =
                "norlalia_animation_" +
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val destination =
                File(
                    applicationContext.cacheDir,
                    "$fileName.gif",
                )
            val bos = FileOutputStream(destination)
            encoder.start(bos)
            // The repeat count is set once, before any frame is added.
            encoder.setRepeat(0)

            for (animationFrame in animationFrames) {
                val resized = Bitmap.createScaledBitmap(animationFrame, animationFrame.width, animationFrame.height, false)
                // This is the per-frame delay from integer division, for example 8 frames per
                // second gives 1000 / 8 = 125; a frame rate of 0 would throw ArithmeticException
                // inside the Single.
                encoder.setDelay(1000 / animation.animation.framesPerSeconds)
                encoder.addFrame(resized)
            }

            // The file is emitted only after finish returns, so subscribers never receive a partly
            // written GIF.
            encoder.finish()
            emitter.onSuccess(destination)
        }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
