/*
 * Contract for marking a palette used by id.
 */
package palette3

interface PaletteUsage {
    fun markUsed(id: Int)
}
