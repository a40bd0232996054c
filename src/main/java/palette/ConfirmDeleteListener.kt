/*
 * Handles OK on the delete confirmation. The palette's id goes to the repository; then, on the
 * main thread, the presenter's palette list, list rows, analytics and message are updated in turn.
 * Errors go to ErrorConsumer, and the subscription is added to the presenter's disposables.
 */
package palette

import android.content.DialogInterface
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.Palette

/**
 * OK of the delete confirmation: deletes the palette, drops it from the list and reports it.
 */
class ConfirmDeleteListener(
    val fragment: SelectPaletteDialogFragment,
    val palette: Palette,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = fragment.presenter
        // palette.id must be set; with a null id this throws before any request is made.
        presenter.paletteRepository.delete(palette.id!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Removal is by id, so every palette with the same id is dropped, not only
                    // this instance.
                    presenter.palettes.removeAll { it.id == palette.id }
                    // The rows are rebuilt from the trimmed list with the presenter's current
                    // paging key, and separators stay hidden while hasMore is true.
                    presenter.viewModel.items.value = presenter.paletteMapper.createItems(
                        palettes = presenter.palettes,
                        pagingKey = presenter.pagingKey,
                        hideSeparators = presenter.hasMore,
                        isEditable = true
                    )
                    presenter.trackEvent(PaletteDeletedEvent())
                    presenter.viewInput.showMessage(presenter.resources.getString(R.string.palette_deleted))
                },
                ErrorConsumer(presenter)
            )
            .let { presenter.disposables.add(it) }
    }
}
