/*
 * Declares a loader that yields an Anniversary, or null when none applies.
 */
package account

interface AnniversarySource {
    fun loadAnniversary(): Anniversary?
}
