/*
 * Loads the image file for a stored draw by its id.
 */
package app.draw.data

import io.reactivex.Single
import java.io.File

interface DrawImageSource {
    fun loadImage(drawId: Int): Single<File>
}
