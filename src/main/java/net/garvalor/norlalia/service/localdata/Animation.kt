/*
 * Holds one animation's editable settings as a plain record and turns it into the shared draw
 * reference, a size value, or a fresh copy stamped with a new time.
 */
package net.garvalor.norlalia.service.localdata

import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import java.util.Date

class Animation(
        val id: Int = 0,
        var colors: String,
        var width: Int,
        var height: Int,
        var title: String,
        val tagsJson: String,
        val createdAt: Date,
        var updatedAt: Date,
        var activeLayerIndex: Int,
        var activeFrameIndex: Int,
        var backgroundColor: Int,
        val userEventId: Int,
        var frameSeconds: Float,
        var framesPerSeconds: Int,
        var tortaNorId: Int,
        var odaiId: Int
) {

    /**
     * Wraps the id with the ANIMATION type, so a copy that has not been given an id yields a draw
     * with id 0.
     */
    fun convertDraw(): Draw {
        return Draw(id, DrawType.ANIMATION)
    }

    /**
     * Builds a duplicate with id reset to 0 and both timestamps set to copiedAt; every other
     * field, including userEventId and the active layer and frame indexes, carries over unchanged.
     */
    fun copy(copiedAt: Date): Animation {
        return Animation(
                id = 0,
                colors = colors,
                width = width,
                height = height,
                title = title,
                tagsJson = tagsJson,
                createdAt = copiedAt,
                updatedAt = copiedAt,
                activeLayerIndex = activeLayerIndex,
                activeFrameIndex = activeFrameIndex,
                backgroundColor = backgroundColor,
                userEventId = userEventId,
                frameSeconds = frameSeconds,
                framesPerSeconds = framesPerSeconds,
                tortaNorId = tortaNorId,
                odaiId = odaiId
        )
    }

    fun getDrawSize(): DPDrawSize {
        return DPDrawSize(width, height)
    }

}
