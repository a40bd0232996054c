package app.draw.data

import android.content.Context
import net.garvalor.norlalia.library.AnimatedGifEncoder
import net.garvalor.norlalia.service.localdata.AnimationAndCells
import java.io.File

/**
 * Writes every frame of an animation, at its own size and frame times, to a GIF file in the cache.
 */
class AnimationGifExporter(private val context: Context) {
    fun export(animationAndCells: AnimationAndCells): File {
        val file = File.createTempFile("draw", ".gif", context.cacheDir)
        val size = animationAndCells.drawSize
        val encoder = AnimatedGifEncoder(animationAndCells.palette.getGifColorMap(), size.width, size.height)
        file.outputStream().use { stream ->
            encoder.start(stream)
            encoder.setRepeat(0)
            for (frameIndex in 0 until animationAndCells.frameCount) {
                encoder.setDelay((animationAndCells.getFrameSeconds(frameIndex) * 1000f).toInt())
                encoder.addFrame(animationAndCells.createFrameImage(frameIndex))
            }
            encoder.finish()
        }
        return file
    }
}
