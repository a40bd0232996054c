/*
 * Serializable palette record that builds a Palette from itself plus a Bitmap, PNG-encoding the
 * bitmap to bytes and flattening colorCodes into a comma-separated string.
 */
package net.garvalor.norlalia.api.models

import android.graphics.Bitmap
import net.garvalor.norlalia.model.Palette
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.Date

data class NorlaliaPalette(
    var id: Int,
    var user: NorlaliaUser,
    var title: String,
    var text: String,
    var colorCodes: List<ColorCode>,
    var downloadCount: Int,
    var imageUrl: String,
    var createdAt: Int
) : Serializable {

    fun convertPalette(image: Bitmap): Palette {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 is ignored.
        image.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val imageByteArray = stream.toByteArray()

        val colors = colors
        // createdAt is in seconds
        val createdAtDate = Date(this.createdAt.toLong() * 1000)

        return Palette(
            null,
            id,
            user.id,
            user.name,
            title,
            text,
            imageByteArray,
            colors,
            true,
            createdAtDate
        )
    }

    val hexColors: String
        get() = colorCodes.joinToString(",") { it.hexColor }

    /**
     * Each entry is the signed decimal of the ARGB int, e.g. opaque red (255,0,0,255) gives
     * -65536; an empty list yields an empty string.
     */
    val colors: String
        get() = colorCodes.joinToString(",") { it.color.toString() }

}
