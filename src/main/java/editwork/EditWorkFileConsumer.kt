/*
 * Handles a prepared draw file: hides the info indicator, puts the file's URI string into
 * searchText and stores the draw's palette hex colors on the presenter.
 */
package editwork

import java.io.File
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.functions.Consumer

class EditWorkFileConsumer<T : Any>(val presenter: EditWorkPresenter, val draw: Draw) : Consumer<T> {
    override fun accept(value: T) {
        // Any value that is not a File throws ClassCastException here, before any state changes.
        val file = value as File
        presenter.viewModel.infoType.value = InfoView.InfoState.HiddenState
        presenter.viewModel.searchText.value = file.toURI().toString()
        presenter.thumbnailUrl = presenter.drawResolver.resolve(draw).palette.hexColors()
    }
}
