/*
 * Tests for the size whose sides are both the shared undefined marker.
 */
package viewsize

val Size.isUnspecified: Boolean
	get() = this == Size.UNSPECIFIED
