package palette2

import net.garvalor.norlalia.common.model.application.PagingKey
import yg.c_2

class PalettesLoadedConsumer<T>(private val presenter: PalettesPresenter) : c_2<T> {
  override fun accept(t: T) {
    val result = t as Pair<List<PaletteUiModel>, PagingKey?>
    presenter.loading = false

    // If the list has no value yet, the page is dropped: pagingKey and palettes stay unchanged,
    // and only loading is cleared.
    presenter.viewModel.paletteList.value?.let { oldList ->
      val paletteList = result.first
      presenter.pagingKey = result.second

      presenter.viewModel.paletteList.value =
          sh.t_2.u0(
              presenter.listBuilder.buildItems(
                  presenter.palettes.size,
                  paletteList,
                  presenter.dorsaVanIds,
                  presenter.userSettings.isDorsaVanOnly(),
                  presenter.pagingKey,
              ),
              oldList,
          )

      presenter.palettes.addAll(paletteList)
    }
  }
}
