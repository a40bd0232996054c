/*
 * Loads the next page of palettes as the user scrolls near the end of the dialog's list. The
 * listener reads and writes the presenter's paging state: it checks pagingKey and the loading
 * flag, then appends the new palettes, stores the returned key and flag, and appends the mapped
 * items to the view model. The view model's observer in the fragment then pushes the longer list
 * into the adapter. The fragment's binding must already be set, so scrolling can only be handled
 * after onViewCreated.
 */
package palette

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.palette.list.PaletteAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette

class PalettePagingScrollListener(val fragment: SelectPaletteDialogFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: return

        val binding = fragment.binding!!
        // Example: with 30 items and the last visible at position 19, 30 > 29 returns early; at
        // position 20, 30 > 30 is false, so a load may start.
        val adapter = binding.recyclerView.adapter as PaletteAdapter
        // 末尾から10件以内までスクロールしたら次のページを読み込む
        if (adapter.itemCount > layoutManager.findLastVisibleItemPosition() + 10) return

        val presenter = fragment.presenter

        if (!presenter.pagingKey.existsNextPage) return
        // onScrolled fires many times per gesture; the flag stops duplicate requests and is
        // cleared on both success and error.
        if (!presenter.loading) {
            presenter.loading = true

            presenter.pageLoader.listPage(presenter.pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { it: Triple<List<Palette>, PagingKey, Boolean> ->
                    presenter.loading = false

                    // If the view model holds no list, the page is dropped without touching
                    // palettes or pagingKey.
                    val items = presenter.viewModel.items.value ?: return@subscribe
                    // The every-tenth ad row rule counts palettes across pages from here.
                    val startIndex = presenter.palettes.size
                    presenter.palettes.addAll(it.first)
                    presenter.pagingKey = it.second
                    presenter.hasMore = it.third
                    val newItems = presenter.paletteMapper.createItemsFrom(
                        startIndex = startIndex,
                        palettes = it.first,
                        pagingKey = presenter.pagingKey,
                        hideSeparators = presenter.hasMore,
                        isEditable = true,
                    )
                    // The new page's items follow the items already shown, as the adapter
                    // announces growth as an append.
                    val dissolvedItems = items + newItems
                    // Assigning a new list fires the fragment's observer, which hands it to the
                    // adapter.
                    presenter.viewModel.items.value = dissolvedItems
                },
                { presenter.loading = false }
            )
                .let { presenter.disposables.add(it) }
        }
    }
}
