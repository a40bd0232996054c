/*
 * Holds the save page's inputs, which are the host callback, the shared view state, the drawing
 * and the canvas store. It passes save clicks to the callback, and AlmeDorImagePage reads draw and
 * canvasDao to build the thumbnail.
 */
package app.almedor

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.CanvasDao
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class AlmeDorViewModel(
    val viewInput: AlmeDorInput,
    val viewModel: AlmeDorViewState,
    val draw: Draw,
    val canvasDao: CanvasDao,
) : ViewModel() {

    /**
     * Cleared in onCleared, so any subscription added here ends with the view model.
     */
    val disposables = CompositeDisposable()

    /**
     * Only forwards to viewInput. draw and canvasDao are read by AlmeDorImagePage, not here.
     */
    fun onClickSaveButton(bitmap: Bitmap) {
        viewInput.saveBitmap(bitmap)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
