/*
 * Supplies a size, suspending until it can be determined.
 */
package viewsize

interface SizeResolver {
	suspend fun resolve(): Size
}
