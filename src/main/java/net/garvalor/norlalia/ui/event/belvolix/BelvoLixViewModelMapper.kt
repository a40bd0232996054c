/*
 * Builds the flat adapter list from the events: a header, one item per event with ads mixed in,
 * and an end marker once no further page exists.
 */
package net.garvalor.norlalia.ui.event.belvolix

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.event.UserEventViewModel

class BelvoLixViewModelMapper {
    fun transform(userEvents: List<NorlaliaUserEvent>, pagingKey: PagingKey, removeAds: Boolean): List<AdapterItemViewModel> {
        val viewModels: MutableList<AdapterItemViewModel> = mutableListOf(BelvoLixHeaderViewModel())

        userEvents.forEachIndexed { index, event ->
            if (!removeAds) {
                // An ad goes before every 30th event, so 65 events give a header, 30 events, an
                // ad, 30 events, an ad and then 5 events.
                if (index != 0 && index % 30 == 0) {
                    viewModels.add(LargeAdsViewModel())
                }
            }

            viewModels.add(
                UserEventViewModel(
                    id = event.id,
                    imageUrl = event.imageUrl,
                    title = event.title
                )
            )
        }

        // The end marker and trailing ad appear only on the last page; an empty last page gives
        // the header, End info and one ad.
        if (!pagingKey.existsNextPage) {
            val infoViewModel = InfoViewModel(size = InfoViewSize.TYNY)
            infoViewModel.infoViewType.value = InfoView.Type.End
            viewModels.add(infoViewModel)
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
        }
        return viewModels
    }
}
