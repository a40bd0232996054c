package paste

import android.graphics.Color
import app.color.PointPixel

/** The pixels last copied or cut in the editor, which the paste menu previews. */
interface PaletteProvider {
    fun get(): PastePalette
    fun set(pixels: Set<PointPixel>)
}

class PaletteProviderImpl : PaletteProvider {
    private var palette = PastePalette(emptySet())

    override fun get(): PastePalette = palette

    override fun set(pixels: Set<PointPixel>) {
        palette = PastePalette(pixels)
    }
}

/** additionalColors: the distinct visible colours of the copied pixels. */
data class PastePalette(val pixels: Set<PointPixel>) {
    val additionalColors: List<Int>
        get() = pixels.map { it.color }.filter { it != Color.TRANSPARENT }.distinct()
}
