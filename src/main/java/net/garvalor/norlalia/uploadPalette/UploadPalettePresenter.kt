/*
 * Runs the palette upload screen. onAttach copies a Palette into the view model and keeps its
 * colours as a hex string in hexColors. On post, it either asks for a user name or uploads the
 * title, colours and image. setup must run before onAttach or any click handler, because view,
 * navigator and viewModel are lateinit. Each async call joins disposables, and onDetach clears
 * them, so results that arrive after detaching are dropped.
 */
package net.garvalor.norlalia.uploadPalette

import android.graphics.BitmapFactory
import androidx.activity.ColorCodes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.domain.service.UploadPaletteService
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.uploadWork.UserNameStore
import net.garvalor.norlalia.view.InfoView

class UploadPalettePresenter(private val userNameStore: UserNameStore,
                             private val uploadPaletteService: UploadPaletteService) : UploadPaletteContract.Presenter {
    private lateinit var view: UploadPaletteContract.View
    private lateinit var navigator: UploadPaletteContract.Navigator
    private lateinit var viewModel: UploadPaletteViewModel
    private var hexColors: String = ""
    private val disposables = CompositeDisposable()

    override fun setup(view: UploadPaletteContract.View, navigator: UploadPaletteContract.Navigator, viewModel: UploadPaletteViewModel) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
    }

    override fun onAttach(palette: Palette) {
        // decodeByteArray returns null when the bytes cannot be decoded, and then image stays
        // null.
        viewModel.image = BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size)
        viewModel.title = palette.title
        viewModel.colors = palette.colors
        // Stored colours are comma-separated ints; the upload takes them as RGB hex ("ff0000,ffffff").
        hexColors = palette.getIntColors().joinToString(",") { ColorCodes.toHex(it) }
    }

    override fun onDetach() {
        disposables.clear()
    }

    override fun onClickTermsTextView() {
        navigator.showTerms()
    }

    override fun onClickUpdateNameDialogOk(userName: String) {
        // Loading also disables the post button through the view model until the name store
        // reports back.
        viewModel.infoType = InfoView.Type.Loading()
        // Results come back on the main thread, so the view model and the toast are touched only
        // from there; either outcome resets infoType to None.
        disposables.add(userNameStore.put(userName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.infoType = InfoView.Type.None()
                }, { e ->
                    viewModel.infoType = InfoView.Type.None()
                    view.showMessage(R.string.unknown_error)
                }))
    }

    override fun onClickPostButton() {
        // This blocks the calling thread until the store answers; when the store emits no name,
        // the default "" is used, and an empty name opens the name dialog instead of uploading.
        val userName = userNameStore.get().blockingGet("")
        if (userName.isEmpty()) {
            view.showUpdateNameDialog()
            return
        }

        viewModel.infoType = InfoView.Type.Loading()
        // The title comes from the view model, so edits made after onAttach are sent; on success
        // the navigator closes the screen.
        disposables.add(uploadPaletteService.uploadPalette(viewModel.title, hexColors, viewModel.image!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.infoType = InfoView.Type.None()
                    navigator.finish()
                }, { e ->
                    viewModel.infoType = InfoView.Type.None()
                    view.showMessage(R.string.unknown_error)
                }))
    }
}
