package paging

import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * Turns one page of models into list rows. offset is the number of models already shown; the last
 * page ends with an end row, or a not-found row when nothing was loaded at all. No ad rows are
 * added here, whatever isAdFree says.
 */
class PagedItemsFactory<T, R : CellSizeProvider>(private val mapper: (T) -> R) {

    fun create(offset: Int, items: List<T>, pagingKey: PagingKey, isAdFree: Boolean): List<CellSizeProvider> {
        val rows: List<CellSizeProvider> = items.map(mapper)
        if (pagingKey.existsNextPage) return rows
        val endState = if (offset + items.size == 0) InfoView.InfoState.NotFound() else InfoView.InfoState.EndState
        return rows + InfoViewItem().apply { infoViewType.value = endState }
    }
}
