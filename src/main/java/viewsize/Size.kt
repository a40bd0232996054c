/*
 * Pairs a width and a height dimension, compared and hashed by both fields.
 */
package viewsize

class Size(
	val width: Dimension,
	val height: Dimension
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Size) return false
		if (width != other.width) return false
		if (height != other.height) return false
		return true
	}

	override fun hashCode(): Int {
		var result = width.hashCode()
		result = 31 * result + height.hashCode()
		return result
	}

	override fun toString(): String {
		return "Size(width=$width, height=$height)"
	}

	companion object {
		/**
		 * Undefined equality is by identity, so this value must use the shared UNDEFINED instance
		 * for comparisons with it to match.
		 */
		val UNSPECIFIED = Size(Dimension.Undefined.UNDEFINED, Dimension.Undefined.UNDEFINED)
	}
}
