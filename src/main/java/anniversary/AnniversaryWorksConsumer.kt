/*
 * Turns a loaded batch of works and the total works count into the grid's item list. It appends
 * the works to the presenter's raw list. Then it rebuilds the displayed list from scratch: two
 * headers, one card per work with a spacer row between each row of three, and an end marker
 * followed by padding items.
 */
package anniversary

import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.rxjava3.functions.Consumer
import app.save.ui.ColumnHeaderItem

class AnniversaryWorksConsumer(private val presenter: AnniversaryPresenter) : Consumer<Pair<List<NorlaliaWork>, Int>> {
    override fun accept(list: Pair<List<NorlaliaWork>, Int>) {
        val (works, totalWorksCount) = list
        presenter.run {
            // The raw list grows with each call, while the grid list below is cleared and rebuilt
            // from this call's works only.
            this.works.addAll(works)
            viewModel.anniversaryFlag.value = anniversary.isAnniversaryDay
            viewModel.works.clear()
            viewModel.works.apply {
                add(AnniversaryHeaderViewModel(anniversary.isAnniversaryDay, anniversary.profileImageUrl, anniversary.yearCount, anniversary.untilDays))
                add(AnniversaryHeaderViewModel2(anniversary.isAnniversaryDay, totalWorksCount))
                for (i in works.indices) {
                    // A full-width spacer goes before the 4th, 7th and later works, that is,
                    // between rows, and never before the first.
                    if (i > 0 && i % 3 == 0) {
                        add(ColumnHeaderItem(2, span = 3))
                    }
                    add(itemFactory.factory.map(works[i]))
                }
                // Padding count is 3 minus works.size % 3. With 5 works, 5 % 3 = 2, which gives 1
                // item; with 6 works, 6 % 3 = 0, which gives 3 items.
                addAll(listOf(InfoViewItem().apply { infoViewType.value = InfoView.InfoState.EndState }) + 0.until(3 - works.size % 3).map { ColumnHeaderItem(0) })
            }
        }
    }
}
