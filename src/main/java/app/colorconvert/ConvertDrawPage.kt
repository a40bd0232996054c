package app.colorconvert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import app.callbacks.MultiActionTask
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPalette

@Composable
fun ConvertDrawPage(viewModel: ConvertViewModel, presenter: ConvertDrawPresenter) {
    // The Unit key makes this run once when the page enters composition.
    LaunchedEffect(Unit) { presenter.view?.onConvertStarted() }
    DisposableEffect(Unit) { onDispose {
        // Nulling the view first stops late results from reaching a gone screen. clear() disposes
        // pending work but keeps the container reusable.
        presenter.view = null
        presenter.compositeDisposable.clear()
    } }
    ConvertImageScreen(
        viewModel = viewModel,
        onBackClick = { presenter.view?.finish() },
        onCloseClick = { presenter.view?.finish() },
        onReloadClick = { bitmap ->
            presenter.viewModel.text.value = presenter.strings.getString(R.string.convert_analyzing_image)
            presenter.viewModel.isConverting.value = false
            // Task 13 analyzes the bitmap into its resized image, its colors and a resize flag
            val single = Single.fromCallable(MultiActionTask(bitmap, 13))
                .subscribeOn(Schedulers.io())
            val observer = single.subscribe(
                PaletteLoadConsumer(presenter),
                ConvertErrorNotifier(presenter)
            )
            presenter.compositeDisposable.add(observer)
        },
        onOpenNewDrawDialogClick = { presenter.viewModel.isDialogVisible.value = true },
        onCloseNewDrawDialogClick = { presenter.viewModel.isDialogVisible.value = false },
        onClickConvert = { drawSize ->
            presenter.viewModel.isDialogVisible.value = false
            presenter.viewModel.text.value = presenter.strings.getString(R.string.convert_image_message)
            presenter.convert(presenter.viewModel.mode.value.size, drawSize)
        },
        onEnableClick = { presenter.viewModel.isEnabled.value = true },
        onCloseEnableClick = { presenter.viewModel.isEnabled.value = false },
        onConvertClick = { colorCount ->
            presenter.viewModel.isEnabled.value = false
            presenter.viewModel.text.value = presenter.strings.getString(R.string.convert_image_message)
            presenter.convert(colorCount, presenter.viewModel.drawSize.value)
        },
        onCloseConvertClick = {
            val bitmap = presenter.viewModel.image.value
            val mode = presenter.viewModel.mode.value.toList()
            val dpDraw = presenter.drawConverter.create(bitmap, DPPalette.create(mode).stringColors(), 0, "", 0)
            val drawObserver = dpDraw
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DrawResultConsumer(presenter),
                    ConvertErrorReporter(presenter)
                )
            presenter.compositeDisposable.add(drawObserver)
        }
    )
}
