/*
 * Success handler for the detail load. It unpacks the work, the author's summary and the
 * recommended works, and stores them on the presenter. It then rebuilds the presenter's item list
 * from scratch. The list is assembled locally and added in one call after clearing, which replaces
 * the loading placeholder that the presenter's init set up.
 */
package app.user.ui

import grid.ItemViewModel
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import section.SectionItem
import spacer.SpaceItem

internal class WorkDetailLoadedConsumer<T : Any>(
    private val presenter: WorkDetailPresenter,
) : Consumer<T> {

    override fun accept(t: T) {
        // Any value that is not a Triple throws ClassCastException here.
        val (work, userSummary, recommendedWorks) = t as Triple<NorlaliaWork, NorlaliaUserSummary, List<NorlaliaWork>>

        presenter.work = work
        presenter.userSummary = userSummary
        // addAll appends, so works keeps any entries it already held.
        presenter.works.addAll(recommendedWorks)

        val workDetailState = presenter.state
        workDetailState.items.clear()

        val itemFactory = presenter.itemFactory
        val presenterItems = ArrayList<ItemViewModel>()
        presenterItems.add(itemFactory.toModel(work))
        presenterItems.add(SpaceItem(16))
        presenterItems.add(itemFactory.userSummaryConverter.toViewModel(userSummary, 3))
        // Example: with recommendations and ads both on, the order is work, space, user, space,
        // ad, space, section header, cards, hidden info view, ad, and a 128 space.
        if (recommendedWorks.isNotEmpty()) {
            if (!itemFactory.tagProvider.isAdFree) {
                presenterItems.add(SpaceItem(16))
                presenterItems.add(AdGridItem())
            }
            presenterItems.add(SpaceItem(16))
            presenterItems.add(SectionItem(R.string.recommended_works))
            presenterItems.addAll(recommendedWorks.map { itemFactory.workCardConverter.toState(it) })
        }
        val infoViewItem = InfoViewItem()
        infoViewItem.infoViewType.value = InfoView.InfoState.HiddenState
        presenterItems.add(infoViewItem)
        if (!itemFactory.tagProvider.isAdFree) {
            presenterItems.add(AdGridItem())
            presenterItems.add(SpaceItem(128))
        } else {
            presenterItems.add(SpaceItem(16))
        }
        workDetailState.items.addAll(presenterItems)

    }

}
