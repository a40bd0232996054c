/*
 * Describes a drawing made of frames and layers. Implementations expose its ids, title, size,
 * palette, layer visibility and per-frame, per-layer color maps, and each update method returns a
 * DrawUpdate. Default methods derive values only from the retrieve calls: a tag list parsed from
 * JSON, share text, a hex palette string, and joined flags based on the related ids.
 */
package net.garvalor.norlalia.ui.draw

import android.graphics.Bitmap
import android.graphics.Point
import com.google.gson.GsonBuilder
import java.util.Date
import net.garvalor.norlalia.ui.draw.animation.CellPixel
import net.garvalor.norlalia.ui.draw.canvas.ColorMap
import net.garvalor.norlalia.ui.draw.canvas.ColorPalette
import net.garvalor.norlalia.ui.draw.canvas.LayerColorMap
import net.garvalor.norlalia.ui.draw.drawcommon.DrawUpdate

interface DrawCompatible {
    fun retrieveId(): Int
    fun retrieveTitle(): String
    fun updateTitle(newTitle: String): DrawUpdate
    fun retrieveBackgroundColor(): Int
    fun updateBackgroundColor(color: Int): DrawUpdate
    fun retrieveCreatedAt(): Date
    fun retrieveUpdatedAt(): Date
    fun retrieveTortaNorId(): Int
    fun retrieveUserEventId(): Int
    fun retrieveOdaiId(): Int
    fun retrieveTagsJson(): String
    fun retrieveActiveLayerIndex(): Int
    fun retrieveWidth(): Int
    fun retrieveHeight(): Int
    fun useDropper(point: Point): Int?

    fun changeColor(fromColor: Int, toColor: Int): DrawUpdate
    fun deleteColor(targetColor: Int): Pair<DrawUpdate, List<CellPixel>>

    fun getTags(): List<String> {
        // An empty string means no tags and skips Gson. Any other value must be a JSON string
        // array; for example, ["cat","sky"] gives a two-element list.
        return if (retrieveTagsJson().isEmpty()) {
            emptyList()
        } else {
            listOf(*GsonBuilder().create().fromJson(retrieveTagsJson(), Array<String>::class.java))
        }
    }

    /**
     * "Cat" becomes "Cat #norlalia".
     */
    fun getShareText(): String = "${retrieveTitle()} #norlalia"

    fun createActiveFrameImage(): Bitmap
    fun createThumbnailImage(): Bitmap

    /**
     * An id above zero marks the drawing as joined, and 0 or a negative id means not joined. The
     * two checks below use the same rule.
     */
    fun isJoinedTortaNor(): Boolean = retrieveTortaNorId() > 0

    fun isJoinedUserEvent(): Boolean = retrieveUserEventId() > 0

    fun isJoinedOdai(): Boolean = retrieveOdaiId() > 0

    fun updateVisible(layerIndex: Int, isVisible: Boolean): DrawUpdate

    fun retrieveVisible(layerIndex: Int): Boolean

    fun updateActiveLayerIndex(layerIndex: Int): DrawUpdate

    fun createColorPalette(): ColorPalette

    fun updateColorPalette(colorPalette: ColorPalette): DrawUpdate

    // Palette colors as comma-separated 6-digit RGB hex, alpha dropped
    fun getHexColors(): String {
        return createColorPalette().stringColors().split(",").joinToString(",") {
            // Each entry is parsed as a signed decimal int and masked to its low 24 bits, written
            // as lowercase hex. For example, -16777216 gives 000000 and -1 gives ffffff.
            String.format("%06x", Integer.valueOf(it) and 0xffffff)
        }
    }

    fun createActiveColorMap(): ColorMap

    fun createColorMap(frameIndex: Int, layerIndex: Int): ColorMap

    fun createActiveColorMaps(): List<LayerColorMap>

    fun updateActiveColorMap(colorMap: ColorMap): DrawUpdate

    fun retrieveActiveFrameIndex(): Int

    fun updateColorMap(frameIndex: Int, layerIndex: Int, colorMap: ColorMap): DrawUpdate
}
