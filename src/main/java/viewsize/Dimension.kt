/*
 * Models one side of a size, either a positive pixel count or undefined.
 */
package viewsize

sealed class Dimension {

	class Pixels(val px: Int) : Dimension() {

		init {
			// Zero or negative counts throw IllegalArgumentException.
			require(px > 0) { "px must be > 0." }
		}

		override fun equals(other: Any?): Boolean {
			return if (this === other) true
			else if (other is Pixels) px == other.px
			else false
		}

		override fun hashCode(): Int {
			return px
		}

		override fun toString(): String {
			return px.toString()
		}
	}

	/**
	 * Equality is by identity, so compare against the shared UNDEFINED instance.
	 */
	class Undefined : Dimension() {
		companion object {
			val UNDEFINED = Undefined()
		}

		override fun toString(): String {
			return "Dimension.Undefined"
		}
	}
}
