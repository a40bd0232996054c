package viewsize

import android.content.Context

/**
 * A [SizeResolver] that wraps a [Context] and returns the size of the screen.
 */
class ScreenSizeResolver(
	val context: Context
) : SizeResolver {
	override suspend fun resolve(): Size {
		val metrics = context.resources.displayMetrics
		// The longer side is used for both dimensions, so rotation gives the same result. For
		// example, 1080x2340 gives 2340x2340.
		val max = maxOf(metrics.widthPixels, metrics.heightPixels)
		val side = Dimension.Pixels(max)
		return Size(side, side)
	}

	override fun equals(other: Any?): Boolean {
		return if (this === other) true
		else if (other is ScreenSizeResolver) context == other.context
		else false
	}

	override fun hashCode(): Int {
		return context.hashCode()
	}
}
