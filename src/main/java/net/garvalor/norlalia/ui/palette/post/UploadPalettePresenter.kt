/*
 * Drives the palette upload screen. After setup supplies the view, navigator and view model,
 * onAttach loads the palette into the model. The click handlers either save a user name or upload
 * the title, hex colours and image. Both requests set the model's infoType to Loading and back to
 * None, and deliver their results on the main thread. Their subscriptions go into one composite,
 * which onDetach clears.
 */
package net.garvalor.norlalia.ui.palette.post

import android.graphics.BitmapFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.service.MeService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.UploadPaletteService

class UploadPalettePresenter(
    private val meService: MeService,
    private val settingService: SettingService,
    private val uploadPaletteService: UploadPaletteService,
    private val analytics: NorlaliaAnalytics
) {

    private val disposables = CompositeDisposable()
    /**
     * Set by setup; calling any handler before setup throws.
     */
    private lateinit var view: UploadPaletteContract.View
    private lateinit var navigator: UploadPaletteContract.Navigator
    private lateinit var viewModel: UploadPaletteViewModel

    fun setup(view: UploadPaletteContract.View, navigator: UploadPaletteContract.Navigator, viewModel: UploadPaletteViewModel) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
    }

    fun onAttach(palette: Palette) {
        analytics.logScreenEvent(Screen.UploadPalette())

        // Decodes the whole byte array into the bitmap that is later uploaded.
        viewModel.image = BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size)
        viewModel.title = palette.title
        viewModel.colors = palette.colors
    }

    fun onDetach() {
        disposables.clear()
    }

    fun onClickTermsTextView() {
        analytics.logScreenEvent(Screen.TermsOfService(Source(ScreenName.UPLOAD_PALETTE)))
        navigator.showTerms()
    }

    fun onClickUpdateNameDialogOk(userName: String) {
        // Loading also disables the post button, through the view model's setter.
        viewModel.infoType = InfoView.Type.Loading

        meService.putUserName(userName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.infoType = InfoView.Type.None
            }, {
                viewModel.infoType = InfoView.Type.None
                view.showMessage(R.string.unknown_error)
            }).addTo(disposables)
    }

    fun onClickPostButton() {
        // Without a stored user name nothing is sent; instead the dialog's OK leads to
        // onClickUpdateNameDialogOk.
        if (settingService.userName.isEmpty()) {
            view.showUpdateNameDialog()
            return
        }

        viewModel.infoType = InfoView.Type.Loading

        val title = viewModel.title
        // Colours are sent as lowercase six-digit hex, so "255" becomes "0000ff".
        val colors = viewModel.hexColors()
        val image = viewModel.image!!

        uploadPaletteService.uploadPalette(title, colors, image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showMessage(R.string.succeeded_to_post)
                viewModel.infoType = InfoView.Type.None
                // The screen closes only on success. On failure it stays open, and once loading
                // ends the button can be used again if the title is valid.
                navigator.finish()
            }, {
                viewModel.infoType = InfoView.Type.None
                view.showMessage(R.string.unknown_error)
            }).addTo(disposables)
    }
}
