/*
 * Listens for pre-draw passes until the view's size is known, then detaches itself and resumes the
 * waiting coroutine with that size.
 */
package viewsize

import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation

class PreDrawListener(
	private val resolver: ViewSizeResolver<*>,
	private val observer: ViewTreeObserver,
	private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

	private var resumed = false

	override fun onPreDraw(): Boolean {
		with(ViewSizeResolver) {
			val size: Size? = resolver.resolveSize()
			if (size != null) {
				resolver.removePreDrawListener(observer, this@PreDrawListener)
				// Resuming a continuation twice throws, so this flag allows only one resume.
				if (!resumed) {
					resumed = true
					continuation.resumeWith(Result.success(size))
				}
			}
		}
		// Returning true lets the draw proceed.
		return true
	}
}
