package viewsize

/**
 * Undefined has no equals override, so only sizes built from Undefined.UNDEFINED match.
 */
val Size2.isUnspecified: Boolean
	get() = this == Size2.UNSPECIFIED
