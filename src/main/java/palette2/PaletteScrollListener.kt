/*
 * Loads the next page when the user scrolls near the end of the palette list. It uses the
 * presenter's paging key and loading flag, so only one page request runs at a time.
 */
package palette2

import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.application.PagingKey

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RefreshableListBindingBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PaletteScrollListener(
	val binding: RefreshableListBindingBase,
	val fragment: PaletteListFragment
) : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		(recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
			val adapter = binding.recyclerView.adapter as PaletteAdapter
			// Waits until 10 or fewer rows remain past the last visible one; with 30 rows,
			// position 18 returns here, while position 20 goes on to load.
			if (adapter.items.size > layoutManager.findLastVisibleItemPosition() + 10) {
				return
			}
			val presenter = fragment.viewModel
			// 次ページがあり読み込み中でなければ次ページを読み込む
			if (presenter.pagingKey.existsNextPage && !presenter.loading) {
				// Set before subscribing so that scroll events during the request skip loading.
				presenter.loading = true
				val disposable = presenter.palettePager.load(presenter.pagingKey)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(PalettesLoadedConsumer<Pair<List<NorlaliaPalette>, PagingKey>>(presenter), PalettesErrorConsumer(presenter))
				presenter.compositeDisposable.add(disposable)
			}
		}
	}
}
