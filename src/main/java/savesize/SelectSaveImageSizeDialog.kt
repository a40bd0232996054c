/*
 * Composable dialog for picking the export scale. It creates a view model that is remembered
 * across recompositions and gets the presenter from Koin with the view, the view model and the
 * drawing size. It starts the presenter once when entering composition and disposes it when
 * leaving. The body reads drawing size, scale and size labels from the view model, and sends picks
 * and the save click back to the presenter.
 */
package savesize

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import org.koin.androidx.compose.get
import org.koin.core.parameter.parametersOf
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar

@Composable
internal fun SelectSaveImageSizeDialog(
    view: SaveImageView,
    title: String,
    drawSize: DPDrawSize,
    onDismissRequest: () -> Unit
) {
    val viewModel = remember { SelectSaveImageSizeViewModel() }
    val presenter = get<SelectSaveImageSizePresenter> { parametersOf(view, viewModel, drawSize) }
    // The Unit key runs onEnter once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        presenter.onEnter()
    }
    // Paired with the effect above, so each onEnter is matched by an onDispose when the dialog
    // leaves composition.
    DisposableEffect(Unit) {
        PresenterDisposable(presenter)
    }
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .border(1.dp, colorResource(R.color.mono80), RectangleShape)
                .background(colorResource(R.color.mono00))
        ) {
            TopAppBar(
                title = { Text(title) },
                actions = { SaveDialogToolbar(onDismissRequest)(this) },
                backgroundColor = colorResource(R.color.mono00),
                elevation = 0.dp,
            )
            ExportSizeContent(
                drawSize = viewModel.drawSize.value,
                exportScale = viewModel.exportScale.value,
                exportSizes = viewModel.exportSizes.value,
                onChangeScale = OnChangeScaleRef(presenter),
                onClickOk = OnClickOkRef(presenter)
            )
        }
    }
}
