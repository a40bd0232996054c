/*
 * Imports an animated GIF as a new stored animation. After a network check, Glide downloads the
 * first URL as a GifDrawable, and its raw bytes are decoded again frame by frame with Glide's
 * StandardGifDecoder. Through AnimationDao it writes one animation row and three layer-option
 * rows, then three cell rows per frame: layer 0 gets the frame's pixels and layers 1 and 2 get an
 * empty pixel map of the same size. The stored animation is emitted as a Draw through a Single
 * that passes through convertDomainException and subscribes on the injected scheduler.
 */
package net.garvalor.norlalia.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.GsonBuilder

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import java.util.Calendar

import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.extension.createPixelData
import net.garvalor.norlalia.extension.toImageByteArray
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.ColorCode
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.ui.draw.animation.Animation
import net.garvalor.norlalia.ui.draw.animation.AnimationCell
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions
import net.garvalor.norlalia.ui.draw.canvas.ColorMap
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

class ImportAnimationServiceImpl constructor(
        private val network: Network,
        private val animationDao: AnimationDao,
        private val resourceService: AndroidResourceService,
        private val applicationContext: Context,
        private val scheduler: Scheduler
) : ImportDrawService {

    /**
     * Only the first entry of imageUrls is loaded, and first() throws on an empty list.
     */
    override fun execute(title: String, imageUrls: List<String>, colorCodes: List<ColorCode>, tags: List<String>, activeLayerIndex: Int, backgroundColor: Int, userEventId: Int, tortaNorId: Int, odaiId: Int): Single<Draw> {
        // The connectivity check runs when execute is called, not when the returned Single is
        // subscribed.
        return (if (!network.isNetworkConnected()) {
            Single.error<Draw>(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
        } else {
            Single.create<Draw> { emitter ->
                Glide.with(applicationContext)
                        .asGif()
                        .load(imageUrls.first())
                        .into(object : CustomTarget<GifDrawable>() {
                            // The drawable is not kept beyond onResourceReady, so there is nothing
                            // to release here.
                            override fun onLoadCleared(placeholder: Drawable?) {}

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                emitter.onError(IllegalStateException("GIF load failed"))
                            }

                            override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                                try {
                                    // The buffer holds the encoded GIF bytes. Decoding them again
                                    // gives each frame in order as a Bitmap, independent of the
                                    // drawable's own playback.
                                    val buffer = resource.buffer

                                    val calculator = MemorySizeCalculator.Builder(applicationContext).build()
                                    val arrayPool = LruArrayPool(calculator.arrayPoolSizeInBytes)
                                    // A pool size of zero or less falls back to BitmapPoolAdapter,
                                    // which keeps no bitmaps for reuse.
                                    val bitmapPool: BitmapPool = if (calculator.bitmapPoolSize <= 0) BitmapPoolAdapter() else LruBitmapPool(calculator.bitmapPoolSize.toLong())
                                    val provider = GifBitmapProvider(bitmapPool, arrayPool)

                                    val parser = GifHeaderParser()
                                    val header = parser.setData(buffer).parseHeader()
                                    // A sample size of 1 decodes frames at full width and height.
                                    val decoder = StandardGifDecoder(provider, header, buffer, 1)

                                    val frameCount = decoder.frameCount
                                    val width = decoder.width
                                    val height = decoder.height

                                    // The decoder starts before frame 0, so this advance is needed
                                    // before nextDelay and nextFrame refer to the first frame.
                                    decoder.advance()

                                    val colorsString: String = colorCodes.joinToString(",") { it.color.toString() }
                                    val emptyCellData: String = ColorMap.create(width, height).createStringPixelData()
                                    val tagsString: String = if (tags.isEmpty()) "" else GsonBuilder().create().toJson(tags)
                                    // The frame rate is 1000 divided by the first frame's delay in
                                    // milliseconds, using integer division. For example, a 100 ms
                                    // delay gives 10 and a 30 ms delay gives 33. A delay of 0
                                    // throws ArithmeticException, which the catch below passes to
                                    // onError. The created and updated times are both set to now.
                                    animationDao.insertAnimation(Animation(0, colorsString, width, height, title, tagsString,
                                            Calendar.getInstance().time, Calendar.getInstance().time, activeLayerIndex, 0, backgroundColor, userEventId, 1000 / decoder.nextDelay, tortaNorId, odaiId))
                                    // The row is read back to get the database id of the inserted
                                    // animation. A null result throws from !! and is reported
                                    // through onError.
                                    val animationAndCells = animationDao.findAtLast()!!
                                    val animation = animationAndCells.animation

                                    // Exactly three layers are created, each with its option flag
                                    // set to true, matching the three cells written per frame
                                    // below.
                                    for (layerIndex in 0 until 3) {
                                        animationDao.insertAnimationLayerOptions(AnimationLayerOptions(0, animation.id, layerIndex, true))
                                    }

                                    for (frameNumber in 0 until frameCount) {
                                        // If nextFrame returns null, the !! below throws while
                                        // layer 0 is being built, and the import fails through
                                        // onError.
                                        val frameBitmap: Bitmap? = decoder.nextFrame

                                        // The first layer holds the frame image; the other layers start empty.
                                        for (layerIndex in 0 until 3) {
                                            val cellData: String =
                                                    if (layerIndex == 0) frameBitmap!!.createPixelData()
                                                    else emptyCellData
                                            // Each cell stores both the pixel string and its image
                                            // bytes at the GIF's width and height.
                                            val imageBin = cellData.toImageByteArray(width, height)
                                            animationDao.insertAnimationCell(AnimationCell(0, animation.id, frameNumber, layerIndex, width, height, cellData, imageBin))
                                        }

                                        // Advancing after each frame keeps nextFrame in step with
                                        // frameNumber, so frame N is written with frame index N.
                                        decoder.advance()
                                    }

                                    // Success is emitted only after every frame's cells have been
                                    // inserted.
                                    emitter.onSuccess(Draw.convert(animation))
                                } catch (e: Exception) {
                                    // A failure partway through leaves the rows inserted so far in
                                    // place.
                                    emitter.onError(e)
                                }
                            }
                        })

            }
        }).convertDomainException().subscribeOn(scheduler)
    }
}
