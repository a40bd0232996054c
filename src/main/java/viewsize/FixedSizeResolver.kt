/*
 * Resolves at once to a size fixed up front; two resolvers are equal when their sizes are.
 */
package viewsize

class FixedSizeResolver(
	val size: Size
) : SizeResolver {
	override suspend fun resolve(): Size {
		return size
	}

	override fun equals(other: Any?): Boolean {
		return if (this === other) true
		else if (other is FixedSizeResolver) size == other.size
		else false
	}

	override fun hashCode(): Int {
		return size.hashCode()
	}
}
