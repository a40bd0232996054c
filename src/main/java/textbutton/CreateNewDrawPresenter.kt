package textbutton

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.data2.BitmapImportFactory
import app.data2.LastUsedPaletteFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.Palette
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import palette.PaletteSelectedEvent
import net.garvalor.norlalia.event.UpdateMyPalettesEvent
import app.settings.AppSettings
import app.settings.ResourceProvider

/**
 * Loads the palette for the new-drawing screen into the view model and reloads it when palette
 * events arrive; creates the chosen canvas or animation and hands it to the view.
 */
class CreateNewDrawPresenter(
        val view: CreateNewDrawView?,
        val viewModel: CreateNewDrawViewModel,
        val param: CreateNewDrawParam,
        private val paletteRepository: LastUsedPaletteFactory,
        private val resourceProvider: ResourceProvider,
        private val canvasRepository: BitmapImportFactory,
        private val animationRepository: BitmapImportFactory,
        val settings: AppSettings,
        val logger: Logger
) {
    val compositeDisposable = CompositeDisposable()

    fun loadPalette() {
        val disposable = paletteRepository.create().cast(Palette::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ palette ->
                    viewModel.colors.value = palette.getIntColors()
                    viewModel.title.value = palette.title
                    // decodeByteArray returns null when the bytes cannot be decoded, which the
                    // nullable thumbnail state accepts.
                    viewModel.thumbnail.value = BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size)
                }, { throwable ->
                    setDefaultPalette()

                    // Only domain errors with a message reach the user; other throwables are not
                    // shown.
                    if (throwable is DomainException) {
                        throwable.message?.let {
                            view?.showError(it)
                        }
                    }
                }) {
                    // No last used palette: fall back to the default palette.
                    setDefaultPalette()
                }
        compositeDisposable.add(disposable)
    }

    private fun setDefaultPalette() {
        viewModel.colors.value = DPPalette.default().colors.toList()
        viewModel.title.value = resourceProvider.getString(R.string.default_palette)
        viewModel.thumbnail.value = resourceProvider.bitmap
    }

    fun drawTypeSelected(drawType: DrawType) {
        viewModel.drawType.value = drawType
        settings.lastSelectedDrawType = drawType
    }

    /**
     * The chosen size comes back to the view, which writes it into the view model.
     */
    fun changeSizeClicked() {
        view?.showNewDraw(viewModel.drawSize.value)
    }

    /**
     * The view's close opens the palette picker.
     */
    fun changePaletteClicked() {
        view?.close()
    }

    /**
     * Stores a blank drawing of the chosen type, size and palette in the local database, tagged
     * with the odai / user event of the param, and passes it to the view.
     */
    fun createClicked() {
        val size = viewModel.drawSize.value
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        val colors = DPPalette.create(viewModel.colors.value.toIntArray()).stringColors()
        val repository = if (viewModel.drawType.value == DrawType.ANIMATION) animationRepository else canvasRepository
        val disposable = repository.create(bitmap, colors, param.userEventId, param.tag, param.odaiId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DrawSuccessConsumer(this), ErrorConsumer(this))
        compositeDisposable.add(disposable)
    }

    /**
     * Delivered on the main thread, where the Compose state is written. Both events reload the
     * palette.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateMyPalettesEvent) {
        loadPalette()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaletteSelectedEvent) {
        loadPalette()
    }
}
