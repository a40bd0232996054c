/*
 * Builds a WorkCardState from a NorlaliaWork for the grid, wrapping each changeable field in a
 * default MutableState.
 */
package app.postdetail

import app.compose.createDefaultState
import app.thumbnail.AutoPlayGifHelper
import grid.ItemMapper
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

internal class WorkCardMapper(
    private val isImagePaddingEnabled: Boolean
) : ItemMapper<NorlaliaWork, WorkCardState> {

    /**
     * The unchecked cast fails at runtime if the grid passes anything that is not a NorlaliaWork.
     */
    override fun map(item: Any?): WorkCardState = toState(item as NorlaliaWork)

    fun toState(model: NorlaliaWork): WorkCardState {
        return WorkCardState(
            workId = model.id,
            imageUrl = if (AutoPlayGifHelper.isWifi() && model.isAnimation) {
                model.imageUrl
            } else {
                model.thumbnailImageUrl
            }.createDefaultState(),
            joinedEvent = model.joinedEvent.createDefaultState(),
            animation = model.isAnimation.createDefaultState(),
            isImagePaddingEnabled = isImagePaddingEnabled,
            isLiked = model.isLike.createDefaultState(),
            isEnabledLike = true.createDefaultState()
        )
    }

}
