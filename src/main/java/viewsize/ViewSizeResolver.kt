/*
 * Resolves a view's size. If the layout params or the measured size already give both sides, it
 * returns at once. Otherwise it suspends and registers a PreDrawListener that retries on each
 * pre-draw. The listener is removed when the size arrives or when the coroutine is cancelled.
 */
package viewsize

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

interface ViewSizeResolver<T : View> : SizeResolver {
	val view: T
	fun subtractPadding(): Boolean = true

	override suspend fun resolve(): Size {
		return getSize() ?: suspendCancellableCoroutine { continuation: CancellableContinuation<Size> ->
			val observer = view.viewTreeObserver
			val preDrawListener = PreDrawListener(this, observer, continuation)
			observer.addOnPreDrawListener(preDrawListener)
			// Without this, a cancelled wait would leave the listener attached to the view.
			continuation.invokeOnCancellation { removePreDrawListener(observer, preDrawListener) }
		}
	}

	private fun getSize(): Size? {
		// Missing layout params count as -1, the MATCH_PARENT value, which never passes the param
		// check, so the measured width is used.
		val widthPx = computeDimension(
			paramSize = view.layoutParams?.width ?: -1,
			viewSize = view.width,
			paddingSize = if (subtractPadding()) view.paddingLeft + view.paddingRight else 0
		) ?: return null
		val heightPx = computeDimension(
			paramSize = view.layoutParams?.height ?: -1,
			viewSize = view.height,
			paddingSize = if (subtractPadding()) view.paddingTop + view.paddingBottom else 0
		) ?: return null
		return Size(widthPx, heightPx)
	}

	companion object {

		// WRAP_CONTENT has no fixed size; otherwise the layout param wins over the measured size
		private fun computeDimension(
			paramSize: Int,
			viewSize: Int,
			paddingSize: Int
		): Dimension? =
			when {
				paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined.UNDEFINED
				// For example, a 200 px param with 16 px of padding on each side gives 168.
				paramSize - paddingSize > 0 -> Dimension.Pixels(paramSize - paddingSize)
				// Yields null when both values are zero or less, as before the first layout, which
				// makes getSize return null.
				viewSize - paddingSize > 0 -> Dimension.Pixels(viewSize - paddingSize)
				else -> null
			}

		fun ViewSizeResolver<*>.resolveSize(): Size? = getSize()

		fun ViewSizeResolver<*>.removePreDrawListener(
			observer: ViewTreeObserver,
			listener: ViewTreeObserver.OnPreDrawListener
		) {
			// A dead observer cannot be used, so the listener is removed from the view's current
			// observer instead.
			if (observer.isAlive) observer.removeOnPreDrawListener(listener)
			else view.viewTreeObserver.removeOnPreDrawListener(listener)
		}
	}
}
