package textbutton

import android.graphics.BitmapFactory
import app.data2.BitmapSaveFactoryAlt
import app.data2.BitmapSaveFactoryImpl
import app.data2.PaletteSingleFactory
import logging.Logger2
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.service.localdata.Palette
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import palette.PaletteSelectedEvent
import palette.PaletteUpdatedEvent
import presets.defaultPaletteColors
import app.settings.AppSettings
import app.settings.ResourceProvider

/**
 * Loads the palette for the new-drawing screen into the view model and reloads it when palette
 * events arrive.
 */
class CreateNewDrawPresenter(
        val view: CreateNewDrawView?,
        private val viewModel: CreateNewDrawViewModel,
        private val createNewDrawParam: CreateNewDrawParam,
        private val paletteRepository: PaletteSingleFactory,
        private val context: ResourceProvider,
        private val drawRepository: BitmapSaveFactoryAlt,
        private val schedulers: BitmapSaveFactoryImpl,
        private val resourceProvider: AppSettings,
        val logger: Logger2
) {
    private val compositeDisposable = wg.a_2()

    fun loadPalette() {
        val source = eh.e_2(paletteRepository.create(), ug.b_2.a())
        val observer = eh.b_2(yg.c_2<Palette> { palette ->
                    viewModel.colors.value = palette.intColors
                    viewModel.title.value = palette.title
                    // decodeByteArray returns null when the bytes cannot be decoded, which the
                    // nullable thumbnail state accepts.
                    viewModel.thumbnail.value = BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size)
                }, yg.c_2<Throwable> { throwable ->
                    setDefaultPalette()

                    // Only domain errors with a message reach the user; other throwables are not
                    // shown.
                    if (throwable is DomainException) {
                        throwable.message?.let {
                            view?.showError(it)
                        }
                    }
                }) {
            // This path also falls back to the default palette.
            setDefaultPalette()
        }
        source.a(observer)
        compositeDisposable.c(observer)
    }

    private fun setDefaultPalette() {
        viewModel.colors.value = defaultPaletteColors
        viewModel.title.value = context.getString(R.string.default_palette)
        viewModel.thumbnail.value = context.getBitmap()
    }

    /**
     * Delivered on the main thread, where the Compose state is written. Both events reload the
     * palette.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaletteUpdatedEvent) {
        loadPalette()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PaletteSelectedEvent) {
        loadPalette()
    }
}
