/*
 * Acts as a Glide target for a loaded GIF and saves it as an animation. Frames are decoded one by
 * one and stored as cells of a single layer, along with per-frame timing. The animation row is
 * inserted first, then read back to get its id for the layer options, cells and frame options. On
 * success the converted Draw is emitted. A load failure or any exception while saving is passed to
 * the emitter as an error.
 */
package app.draw.data

import android.graphics.drawable.Drawable
import imaging.BitmapDecoder
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.GsonBuilder
import io.reactivex.SingleEmitter
import java.util.Calendar
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.Animation
import net.garvalor.norlalia.service.localdata.AnimationCell
import net.garvalor.norlalia.service.localdata.AnimationFrameOptions
import net.garvalor.norlalia.service.localdata.AnimationLayerOptions

class GifAnimationSaver(
    val owner: AnimationCreator,
    val colorCodes: List<NorlaliaColorCode>,
    val title: String,
    val tags: List<String>,
    val activeLayerIndex: Int,
    val backgroundColor: Int,
    val userEventId: Int,
    val tortaNorId: Int,
    val odaiId: Int,
    val emitter: SingleEmitter<Draw>,
) : CustomTarget<GifDrawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onLoadFailed(errorDrawable: Drawable?) {
        emitter.onError(IllegalStateException("GIF load failed"))
    }
    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        try {
            val buffer = resource.buffer
            val context = owner.context
            val gifDb = owner.animationDao
            // Pool sizes come from the device's memory budget; a bitmap pool size of zero falls
            // back to a non-pooling adapter.
            val memorySizeCalculator = MemorySizeCalculator.Builder(context).build()
            val bitmapPoolSize = memorySizeCalculator.bitmapPoolSize.toLong()
            val bitmapPool =
                if (bitmapPoolSize > 0L) LruBitmapPool(bitmapPoolSize) else BitmapPoolAdapter()
            val bitmapProvider =
                GifBitmapProvider(
                    bitmapPool,
                    LruArrayPool(memorySizeCalculator.arrayPoolSizeInBytes),
                )
            val header = GifHeaderParser().setData(buffer).parseHeader()
            // Sample size 1 decodes frames at full resolution.
            val gifDecoder = StandardGifDecoder(bitmapProvider, header, buffer, 1)
            val size = gifDecoder.frameCount
            val width = gifDecoder.width
            val height = gifDecoder.height
            // The decoder starts before the first frame; this advance moves it to frame 0, so
            // nextDelay and nextFrame refer to that frame.
            gifDecoder.advance()
            val colors = colorCodes.joinToString(",", transform = ColorCodeFormatter)
            // The first frame's delay is stored as a provisional default and is replaced once all
            // frames have been counted.
            gifDb.insertAnimation(
                Animation(
                    colors = colors,
                    width = width,
                    height = height,
                    title = title,
                    tagsJson = if (tags.isEmpty()) "" else GsonBuilder().create().toJson(tags),
                    createdAt = Calendar.getInstance().time,
                    updatedAt = Calendar.getInstance().time,
                    activeLayerIndex = activeLayerIndex,
                    activeFrameIndex = 0,
                    backgroundColor = backgroundColor,
                    userEventId = userEventId,
                    frameSeconds = gifDecoder.nextDelay.toFloat() / 1000f,
                    framesPerSeconds = 1000 / gifDecoder.nextDelay,
                    tortaNorId = tortaNorId,
                    odaiId = odaiId,
                )
            )
            // The row is read back to obtain its generated id, which every following row
            // references.
            val gifData = gifDb.findAtLast()!!
            gifDb.insertAnimationLayerOptions(
                AnimationLayerOptions(
                    animationId = gifData.animation.id,
                    layerIndex = 0,
                    isVisible = true,
                    transparency = 0f,
                )
            )
            val timestampAndFrameIndices = ArrayList<AnimationFrameOptions>()
            // Counts how many frames use each delay
            val paletteMap = mutableMapOf<Float, Int>()
            // Each step reads frame i's bitmap and delay, then advances. Cells go into layer 0,
            // while frame options are held back until the default delay is known.
            for (i in 0 until size) {
                gifDb.insertAnimationCell(
                    AnimationCell(
                        animationId = gifData.animation.id,
                        frameIndex = i,
                        layerIndex = 0,
                        width = width,
                        height = height,
                        pixelData = "",
                        image =
                        BitmapDecoder.toByteArray(gifDecoder.nextFrame!!),
                    )
                )
                val frameTime = gifDecoder.nextDelay.toFloat() / 1000f
                timestampAndFrameIndices.add(
                    AnimationFrameOptions(
                        animationId = gifData.animation.id,
                        frameIndex = i,
                        seconds = frameTime,
                    )
                )
                paletteMap[frameTime] = (paletteMap[frameTime] ?: 0) + 1
                gifDecoder.advance()
            }
            // The most common delay becomes the animation default; frames using it store 0
            val frameTime = paletteMap.maxBy { it.value }.key
            // Worked example: delays of 100, 100 and 50 ms give counts {0.1: 2, 0.05: 1}, so
            // frameSeconds becomes 0.1 and framesPerSeconds becomes 1000 / 100 = 10. On a tie,
            // maxBy keeps the first delay seen, because mutableMapOf preserves insertion order.
            // With no frames the map is empty and maxBy throws, which the catch reports through
            // onError.
            gifDb.updateAnimation(
                gifData
                    .animation
                    .apply {
                        frameSeconds = frameTime
                        // The value is rounded back to whole milliseconds before the integer
                        // division, so float error in the seconds value is not truncated away.
                        framesPerSeconds = 1000 / Math.round(frameTime * 1000f)
                    }
            )
            for (frame in timestampAndFrameIndices) {
                gifDb.insertAnimationFrameOptions(
                    frame.apply {
                        // Exact float comparison works here because both values come from the same
                        // delay / 1000f computation. In the example, the two 100 ms frames store 0
                        // and the 50 ms frame keeps 0.05.
                        if (seconds == frameTime) {
                            seconds = 0f
                        }
                    }
                )
            }
            emitter.onSuccess(gifData.animation.convertDraw())
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
