/*
 * Flattens an anniversary and its works into one ordered grid-item list: a header first, then work
 * thumbnails in groups of three, then padding spacers and an end-type info item.
 */
package net.garvalor.norlalia.ui.me.anniversary

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.Anniversary
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.GridItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.SpaceViewModel
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

class AnniversaryViewModelMapper {
    fun transform(anniversary: Anniversary, works: List<NorlaliaWork>): List<GridItemViewModel> {
        val items: MutableList<GridItemViewModel> = mutableListOf()
        items.add(
            AnniversaryHeaderViewModel(
                anniversary.isAnniversaryDay,
                anniversary.profileImageUrl,
                anniversary.yearCount,
                anniversary.untilDays,
                anniversary.postedWorkCount,
            )
        )
        for (i in works.indices) {
            // Index 0 is skipped, so a spacer comes before works 3, 6, 9 and so on, never before
            // the first.
            if (i > 0 && i % 3 == 0) {
                items.add(SpaceViewModel(2, 3))
            }
            items.add(WorkThumbnailViewModel.convert(works[i], false))
        }
        // Four works give 4 % 3 = 1, so 2 spacers; any multiple of three, zero included, gives 3.
        val spaceCount = 3 - works.size % 3
        items.addAll(List(spaceCount) { SpaceViewModel(0) } + listOf(InfoViewModel().apply {
            infoViewType.value = InfoView.Type.End
        }))
        return items
    }
}
