package palette

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.palette.list.PaletteAdapter
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette

class PalettePagingScrollListener(val fragment: SelectPaletteDialogFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: return

        // Throws if the binding was cleared, so this listener needs the fragment's view to still
        // be bound.
        val binding = fragment.binding!!
        val adapter = binding.recyclerView.adapter as PaletteAdapter
        // 末尾から10件以内までスクロールしたら次のページを読み込む
        if (adapter.items.size > layoutManager.R0() + 10) return

        val presenter = fragment.presenter

        if (!presenter.pagingKey.existsNextPage) return
        // The loading flag stops repeated scroll callbacks from starting a second page request
        // while one is in flight.
        if (!presenter.loading) {
            presenter.loading = true

            val single = presenter.pageLoader.listPage(presenter.pagingKey)
            val observer = bh.d_2(
                yg.c_2<Triple<List<Palette>, PagingKey, Boolean>> {
                    // Cleared on both success and error so a later scroll can request the page
                    // again.
                    presenter.loading = false

                    // If the list has no value yet, the page is dropped and palettes, pagingKey
                    // and hasMore stay unchanged.
                    val items = presenter.viewModel.items.value ?: return@c_2
                    presenter.palettes.addAll(it.first)
                    presenter.pagingKey = it.second
                    presenter.hasMore = it.third
                    val newItems = presenter.paletteMapper.createItemsFrom(
                        originSize = items.size,
                        palettes = it.first,
                        pagingKey = presenter.pagingKey,
                        hasMore = presenter.hasMore,
                        hasHeader = true,
                    )
                    // The new page's items come first in the combined list, ahead of the items
                    // already shown.
                    val dissolvedItems = newItems + items
                    presenter.viewModel.items.k(dissolvedItems)
                },
                yg.c_2<Throwable> { presenter.loading = false }
            )
            hg.b_2.c(single, single, ug.b_2.a()).a(observer)
            // Registered so disconnectRx disposes this request along with the presenter's own.
            presenter.disposables.c(observer)
        }
    }
}
