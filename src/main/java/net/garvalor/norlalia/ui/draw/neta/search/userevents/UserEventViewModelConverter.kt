/*
 * Maps a NorlaliaUserEvent API model to a UserEventViewModel by copying only its id, image URL and
 * title into the new row model.
 */
package net.garvalor.norlalia.ui.draw.neta.search.userevents

import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.ui.common.ItemViewModelConverter
import net.garvalor.norlalia.ui.event.UserEventViewModel

class UserEventViewModelConverter : ItemViewModelConverter<NorlaliaUserEvent, UserEventViewModel> {
    override fun execute(model: NorlaliaUserEvent): UserEventViewModel {
        return UserEventViewModel(
            id = model.id,
            imageUrl = model.imageUrl,
            title = model.title
        )
    }
}
