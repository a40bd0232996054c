/*
 * Wires the setup screen to its presenter: on first composition it registers the presenter with
 * the default EventBus, seeds the type and size, and loads the palette, while disposal undoes the
 * registration. Taps in the content are routed to presenter methods.
 */
package textbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import net.garvalor.norlalia.common.model.application.DrawType
import org.greenrobot.eventbus.EventBus

@Composable
fun CreateNewDrawPage(
    viewModel: CreateNewDrawViewModel,
    presenter: CreateNewDrawPresenter,
    onClickNavigationBack: () -> Unit,
) {
    LaunchedEffect(Unit) {
        EventBus.getDefault().register(presenter)
        // Type precedence: the caller's param, then the last type saved in settings, then CANVAS
        // when both are null.
        presenter.viewModel.drawType.value =
            presenter.param.defaultDrawType ?: presenter.settings.lastSelectedDrawType ?: DrawType.CANVAS
        presenter.viewModel.drawSize.value = presenter.settings.lastSelectedDrawSize
        presenter.loadPalette()
    }
    DisposableEffect(Unit) {
        CreateNewDrawPresenterDisposable(presenter)
    }
    CreateNewDrawContent(
        viewModel = viewModel,
        onClickNavigationBack = onClickNavigationBack,
        onSelectDrawType = { type ->
            presenter.drawTypeSelected(type)
        },
        onClickChangeSize = presenter::changeSizeClicked,
        onClickChangePalette = presenter::changePaletteClicked,
        onClickCreateWork = presenter::createClicked,
    )
}
