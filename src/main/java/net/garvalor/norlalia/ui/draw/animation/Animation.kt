/*
 * Holds one animation's settings: colors, size, active layer and frame, background color, frame
 * rate and related ids. copy yields a duplicate with id 0 and both timestamps set to the copy
 * time.
 */
package net.garvalor.norlalia.ui.draw.animation

import java.util.Date

class Animation(
    val id: Int = 0,
    var colors: String,
    val width: Int,
    val height: Int,
    var title: String, // TODO: Animationにtitleは不要では？
    val tagsJson: String, // TODO: Animationにtagsは不要では？
    val createdAt: Date,
    var updatedAt: Date,
    var activeLayerIndex: Int,
    var activeFrameIndex: Int,
    var backgroundColor: Int,
    val userEventId: Int,
    var framesPerSeconds: Int,
    var tortaNorId: Int,
    var odaiId: Int
) {

    fun copy(copiedAt: Date) = Animation(
        0,
        colors,
        width,
        height,
        title,
        tagsJson,
        copiedAt,
        updatedAt = copiedAt,
        activeLayerIndex,
        activeFrameIndex,
        backgroundColor,
        userEventId,
        framesPerSeconds,
        tortaNorId,
        odaiId
    )
}
