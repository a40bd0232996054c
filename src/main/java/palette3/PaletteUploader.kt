package palette3

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Completable

/**
 * Posts a palette: its title, its colors as comma separated RGB hex values and its image.
 */
interface PaletteUploader {
    fun uploadPalette(title: String, colors: String, image: Bitmap): Completable
}
