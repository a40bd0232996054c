/*
 * Defines what any drawing exposes: its ids, size, timestamps, per-layer visibility and
 * transparency, palette, background color and image bytes for each frame and layer. Each update
 * method returns a DrawUpdate and does not return the drawing itself. Tags are stored as a JSON
 * string and decoded on each read.
 */
package net.garvalor.norlalia.common.model.application

import android.graphics.Bitmap
import com.google.gson.GsonBuilder
import java.util.Date

interface DrawCompatible {

    val drawId: Int
    val userEventId: Int
    val tortaNorId: Int
    val odaiId: Int
    val title: String
    val drawSize: DPDrawSize

    val createdAt: Date
    val updatedAt: Date

    val activeFrameIndex: Int
    fun isVisible(layerIndex: Int): Boolean
    fun getTransparency(layerIndex: Int): Float
    /**
     * A positive id counts as joined. Zero or any negative value means not linked; the two
     * properties below follow the same rule.
     */
    val isJoinedUserEvent: Boolean get() = userEventId > 0
    val isJoinedTortaNor: Boolean get() = tortaNorId > 0
    val isJoinedOdai: Boolean get() = odaiId > 0

    /**
     * Appends a fixed hashtag to the title, so a title of "Cat" gives "Cat #norlalia".
     */
    val shareText get() = "$title #norlalia"

    val layerCount: Int
    val activeLayerIndex: Int
    fun createActiveLayers(): List<DPLayer>
    fun createActiveFrameImage(): Bitmap
    val palette: DPPalette
    val backgroundColor: Int
    // フレームごとのデータリスト
    fun getImageData(frameIndex: Int, layerIndex: Int): ByteArray?
    fun createThumbnailImage(): Bitmap?
    val tags: List<String>
        get() {
            // An empty string returns an empty list without parsing. Otherwise tagsJson must be a
            // JSON array of strings, for example ["a","b"] becomes [a, b]. A new Gson instance is
            // built on every read.
            return if (tagsJson.isEmpty()) {
                emptyList()
            } else {
                GsonBuilder().create().fromJson(tagsJson, Array<String>::class.java).toList()
            }
        }

    val tagsJson: String

    fun updateTitle(title: String): DrawUpdate
    fun updateVisible(layerIndex: Int, visible: Boolean): DrawUpdate
    fun updateTransparency(layerIndex: Int, transparency: Float): DrawUpdate
    fun updatePalette(palette: DPPalette): DrawUpdate
    fun updateBackgroundColor(color: Int): DrawUpdate
    fun updateImageData(frameIndex: Int, layerIndex: Int, data: ByteArray): DrawUpdate
    fun updateActiveLayerIndex(layerIndex: Int): DrawUpdate
}
