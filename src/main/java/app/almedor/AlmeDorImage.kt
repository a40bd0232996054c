/*
 * Shows the save screen for a drawing's thumbnail. A state holder and AlmeDorViewModel are both
 * resolved through Koin. The view model is built with viewInput, that state holder and draw. On
 * first composition the effect loads the canvas for draw's id, renders its thumbnail and stores it
 * in the state. SaveScreen reads the bitmap from there and sends save clicks to the view model.
 */
package app.almedor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.save.ui.SaveScreen
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AlmeDorImagePage(
    viewInput: AlmeDorInput,
    draw: Draw,
    width: Float,
    height: Float,
    onClickNavigationBack: () -> Unit,
) {
    // Both view models must share one store owner so AlmeDorViewModel receives this same
    // viewState instance.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    val viewState = koinViewModel<AlmeDorViewState>(viewModelStoreOwner = viewModelStoreOwner)
    val viewModel = koinViewModel<AlmeDorViewModel>(viewModelStoreOwner = viewModelStoreOwner) {
        parametersOf(viewInput, viewState, draw)
    }

    // Keyed on Unit, so the thumbnail is built once when the page enters composition, not again on
    // each recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.draw.id.run {
            // findById must return a canvas for this id, because a null result throws here inside
            // the effect.
            viewModel.canvasDao.findById(this)!!.createThumbnailImage()
        }.apply {
            // Writing the mutable state recomposes the page so SaveScreen gets the bitmap, which
            // stays null until then.
            viewState.bitmap.value = this
        }
    }

    SaveScreen(
        saveTitle = stringResource(R.string.save),
        bitmap = viewState.bitmap.value,
        bitmapWidth = width,
        bitmapHeight = height,
        onClickNavigationBack = onClickNavigationBack,
        onClickSaveButton = viewModel::onClickSaveButton,
    )
}
