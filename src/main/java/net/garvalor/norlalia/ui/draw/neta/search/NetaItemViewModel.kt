/*
 * Flattens three source records into one display row for the neta search list, each through its
 * own convert overload; every overload copies id and title and resolves the button label through
 * the resource service.
 */
package net.garvalor.norlalia.ui.draw.neta.search

import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.model.api.Odai
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.service.AndroidResourceService

/**
 * Defaults of 0 and empty strings let an overload skip any field, as the user-event one does with
 * tag.
 */
data class NetaItemViewModel(
    val id: Int = 0,
    val imageUrl: String = "",
    val title: String = "",
    val tag: String = "",
    val buttonTitle: String = ""
) {
    companion object {
        /**
         * No image comes from the Odai, so every Odai row shows the same fixed image URL.
         */
        fun convert(resourceService: AndroidResourceService, odai: Odai): NetaItemViewModel {
            return NetaItemViewModel(
                id = odai.id,
                imageUrl = "https://storage.example/app-images/app/odai.png",
                title = odai.title,
                tag = odai.tag,
                buttonTitle = resourceService.getString(R.string.join)
            )
        }

        fun convert(
            resourceService: AndroidResourceService,
            tortaNor: TortaNor
        ): NetaItemViewModel {
            return NetaItemViewModel(
                id = tortaNor.id,
                imageUrl = tortaNor.imageUrl,
                title = tortaNor.title,
                tag = tortaNor.tag,
                buttonTitle = resourceService.getString(R.string.join)
            )
        }

        /**
         * Only this overload labels the button with view_event instead of join.
         */
        fun convert(
            resourceService: AndroidResourceService,
            userEvent: NorlaliaUserEvent
        ): NetaItemViewModel {
            return NetaItemViewModel(
                id = userEvent.id,
                imageUrl = userEvent.imageUrl,
                title = userEvent.title,
                buttonTitle = resourceService.getString(R.string.view_event)
            )
        }
    }
}
