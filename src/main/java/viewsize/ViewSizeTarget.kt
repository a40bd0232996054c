/*
 * Resolves the size of a given view, with padding subtraction chosen per instance; equality and
 * hash combine the view with that choice.
 */
package viewsize

import android.view.View

/**
 * A [SizeResolver] that always returns the size of the wrapped [View].
 */
class ViewSizeTarget<T : View>(
	override val view: T,
	private val subtractPadding: Boolean
) : ViewSizeResolver<T> {
	override fun subtractPadding(): Boolean {
		return subtractPadding
	}

	override fun equals(other: Any?): Boolean {
		return if (this === other) true
		else if (other is ViewSizeTarget<*>) view == other.view && subtractPadding == other.subtractPadding
		else false
	}

	override fun hashCode(): Int {
		var result = view.hashCode()
		result = 31 * result + subtractPadding.hashCode()
		return result
	}
}
