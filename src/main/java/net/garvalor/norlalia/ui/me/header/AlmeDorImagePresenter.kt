/*
 * A Koin-provided ViewModel that keeps the header-crop screen's data across configuration changes.
 * attach rebinds the current activity and loads the drawing's thumbnail from CanvasDao into
 * viewModel.headerImage, and the page renders that value. Save presses are forwarded to whichever
 * viewInput was attached last.
 */
package net.garvalor.norlalia.ui.me.header

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

class AlmeDorImagePresenter(
    private var viewInput: AlmeDorImageViewInput,
    val viewModel: AlmeDorImageViewModel,
    private val draw: Draw,
    private val canvasDao: CanvasDao
) : ViewModel() {

    private val disposables = CompositeDisposable()

    fun attach(viewInput: AlmeDorImageViewInput) {
        // A presenter kept across a rotation still points at the activity it was made with.
        this.viewInput = viewInput
        // Looks up the drawing by id and turns it into a thumbnail. This runs on the thread that
        // calls attach.
        viewModel.headerImage.value = canvasDao
            .findById(draw.id)
            .createThumbnailImage()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun onClickSaveButton(cropYPosition: Float) {
        viewInput.saveHeaderImage(cropYPosition)
    }
}
