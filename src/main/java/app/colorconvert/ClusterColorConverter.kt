/*
 * Reduces a bitmap to at most colorCount colors on the given scheduler. It scales the image, seeds
 * one cluster per distinct color in pixel order, then walks the pixels once, adding each to the
 * cluster whose running mean is nearest at that moment. Every output pixel takes its cluster's
 * final mean RGB and keeps its own source alpha.
 */
package app.colorconvert

import android.graphics.Bitmap
import android.graphics.Color
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.DPDrawSize

class ClusterColorConverter(val scheduler: Scheduler) : ColorConverter {
  override fun convert(bitmap: Bitmap?, outDrawSize: DPDrawSize, colorCount: Int): Single<Bitmap> {
    return Single.create<Bitmap>(
      { emitter ->
        // Scale to the output size, then group the pixels around up to colorCount seed colors
        val source = Bitmap.createScaledBitmap(requireNotNull(bitmap), outDrawSize.width, outDrawSize.height, false)
        val width = source.width
        val height = source.height
        val colors = IntArray(width * height)
        source.getPixels(colors, 0, width, 0, 0, width, height)
        val pixels = colors.map {
          ClusterPixel(Color.red(it).toFloat(), Color.green(it).toFloat(), Color.blue(it).toFloat())
        }
        // Seeds are the first colorCount distinct colors in row-major order. A colorCount of zero
        // or less leaves no clusters, so minBy throws and Single.create passes the error to
        // onError.
        val clusters = pixels.distinct().take(colorCount).mapIndexed { index, seed -> ClusterAccumulator(index, seed) }
        // Squared RGB distance: a mean of (10,20,30) against a pixel of (13,24,30) gives
        // 9+16+0=25.
        fun distance(cluster: ClusterAccumulator, pixel: ClusterPixel): Float {
          val dr = cluster.meanR - pixel.r
          val dg = cluster.meanG - pixel.g
          val db = cluster.meanB - pixel.b
          return dr * dr + dg * dg + db * db
        }
        val assignments = pixels.map { pixel ->
          val cluster = clusters.minBy { distance(it, pixel) }
          cluster.add(pixel)
          cluster
        }
        val result = IntArray(colors.size) { i ->
          val cluster = assignments[i]
          Color.argb(Color.alpha(colors[i]), cluster.meanR.toInt(), cluster.meanG.toInt(), cluster.meanB.toInt())
        }
        emitter.onSuccess(Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888))
      },
    )
      .subscribeOn(scheduler)
  }

  data class ClusterPixel(val r: Float, val g: Float, val b: Float)

  class ClusterAccumulator(val index: Int, pixel: ClusterPixel) {
    var count = 0
    var meanR = 0f
    var meanG = 0f
    var meanB = 0f
    var sumR = 0f
    var sumG = 0f
    var sumB = 0f

    init {
      add(pixel)
    }

    /**
     * Keeps running sums and recomputes the means. A seed of (100,0,0) followed by (50,0,0) gives
     * count 2 and meanR 75.
     */
    fun add(pixel: ClusterPixel) {
      count += 1
      this.sumR += pixel.r
      this.sumG += pixel.g
      this.sumB += pixel.b
      meanR = this.sumR / count.toFloat()
      meanG = this.sumG / count.toFloat()
      meanB = this.sumB / count.toFloat()
    }
  }
}
