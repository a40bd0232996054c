/*
 * Holds a still canvas as a mutable record in which every field has a default, so it can be built
 * empty and filled in later. Size and palette are derived on each read, and it converts to the
 * shared draw reference with the CANVAS type.
 */
package net.garvalor.norlalia.service.localdata

import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import java.util.Date

class Canvas(

    var _id: Int? = null,

    var title: String? = null,

    var width: Int = 0,

    var height: Int = 0,

    var pixelData: String? = null,

    var createdAt: Date? = null,

    var updatedAt: Date? = null,

    var colors: String? = null,

    var tagsJson: String? = null,

    var historyCount: Int = 0,

    var backgroundColor: Int = 0,

    var activeLayerIndex: Int = 0,

    var image: ByteArray? = null,

    var needsUpdateImage: Boolean = true,

    var userEventId: Int = 0,

    var tortaNorId: Int = 0,

    var odaiId: Int = 0,

    var backgroundImageData: ByteArray? = null,

    var backgroundImageIsVisible: Boolean = true,

    var backgroundImageTransparency: Float = 0F
) {

    val drawSize: DPDrawSize
        get() {
            return DPDrawSize(width, height)
        }

    /**
     * Parses colors again on every access and throws NullPointerException while colors is still
     * null.
     */
    val palette: DPPalette
        get() {
            return DPPalette.create(colors!!)
        }

    /**
     * Throws when _id is null, so call it only after an id is set.
     */
    fun convertDraw(): Draw {
        return Draw(_id!!, DrawType.CANVAS)
    }

}
