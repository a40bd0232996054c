/*
 * Appends a loaded page of palettes to the presenter's list state and records the next paging key.
 */
package palette2

import net.garvalor.norlalia.common.model.application.PagingKey
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette

class PalettesLoadedConsumer<T : Any>(private val presenter: PalettesPresenter) : Consumer<T> {
  override fun accept(t: T) {
    val result = t as Pair<List<NorlaliaPalette>, PagingKey>
    presenter.loading = false

    // If the list has no value yet, nothing is appended, and pagingKey and palettes stay
    // unchanged.
    presenter.viewModel.paletteList.value?.let { oldList ->
      val paletteList = result.first
      presenter.pagingKey = result.second

      presenter.viewModel.paletteList.value =
          oldList + PaletteListFactory.buildItems(
                  presenter.palettes.size,
                  paletteList,
                  presenter.dorsaVanIds,
                  presenter.userSettings.isAdFree,
                  presenter.pagingKey,
              )

      presenter.palettes.addAll(paletteList)
    }
  }
}
