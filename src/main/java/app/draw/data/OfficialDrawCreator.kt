/*
 * Declares how an official event's title, layer image urls, colors, tags, active index, background
 * color and three ids become a new draw, delivered as a Single.
 */
package app.draw.data

import io.reactivex.Single
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import net.garvalor.norlalia.common.model.application.Draw

/**
 * Create a draw from an official event.
 */
interface OfficialDrawCreator {
    fun create(title: String, imageUrls: List<String>, colors: List<NorlaliaColorCode>, menuTags: List<String>, activeFrameIndex: Int, backgroundColor: Int, userEventId: Int, tortaNorId: Int, odaiId: Int): Single<Draw>
}
