/*
 * Lets the user post a locally stored palette. onCreate reads the Palette from the intent and
 * fills the EditorViewModel with its decoded thumbnail, title and colors, then binds the title
 * field to that state. The upload menu item does one of two things. If the session has no user
 * name, it opens a nickname dialog. Otherwise it converts the colors and calls the api upload,
 * closing the screen on success. The activity registers itself with the presenter as both view and
 * listener, so presenter callbacks come back here. Rx subscriptions are collected in the
 * presenter's disposables and disposed in onDestroy.
 */
package net.garvalor.norlalia.sns.palette.post

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import analytics.Action
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import app.editor.EditorListener
import app.editor.EditorPresenter
import app.editor.EditorView
import app.editor.EditorViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.TextInputDialog
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.koin.android.ext.android.get

class UploadPaletteActivity : AppCompatActivity(), EditorView, EditorListener {

    private val presenter: EditorPresenter by lazy { get<EditorPresenter>() }
    /**
     * Lazy, so the intent is read on first use in onCreate; the !! makes the screen fail at
     * startup when no "PALETTE" extra is present.
     */
    private val palette by lazy { intent.getParcelableExtra<Palette>("PALETTE")!! }
    private val state = EditorViewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These assignments must come before the lines below, which write through
        // presenter.viewModel and expect it to be this activity's state.
        presenter.view = this
        presenter.listener = this
        presenter.viewModel = state

        val palette = this.palette
        presenter.tracker.trackScreen(Action.Action48())
        // decodeByteArray returns null for bytes it cannot decode, and a null thumbnail later
        // makes the upload item do nothing.
        presenter.viewModel.thumbnail.value = BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size)
        presenter.viewModel.title.value = palette.title
        presenter.viewModel.colors.value = palette.colors

        setContentView(R.layout.activity_upload_palette)
        findViewById<ImageView>(R.id.back_image_view)!!.setOnClickListener { finish() }
        // Shows the bitmap decoded into state above, so this must run after that assignment.
        findViewById<ImageView>(R.id.image_view)!!.setImageBitmap(state.thumbnail.value)
        // The title field edits state.title, which the upload reads.
        findViewById<EditText>(R.id.title_edit_text)!!.apply {
            setText(state.title.value)
            doAfterTextChanged { state.title.value = it?.toString().orEmpty() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_upload, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the upload and rename subscriptions, so their callbacks no longer run
        // after the activity is destroyed.
        presenter.disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_upload -> {
                // With no user name, showProgress opens the nickname dialog instead of uploading;
                // after naming, the user has to tap upload again.
                if (presenter.session.userName.isEmpty()) {
                    // A nickname is required before a palette can be posted.
                    presenter.view.showProgress()
                } else {
                    val title = presenter.viewModel.title.value
                    // If the title or thumbnail is null, nothing happens and the item is still
                    // reported as handled.
                    if (title != null) {
                        val image = presenter.viewModel.thumbnail.value
                        if (image != null) {
                            presenter.viewModel.infoStatus.value = InfoView.InfoState.LoadingState
                            // Stored colors are comma separated ints; they are posted as RGB hex values.
                            val colors = StringBuilder().apply {
                                var isFirst = true
                                // Each comma-separated entry is parsed as a signed int and masked
                                // to its low 24 bits, dropping alpha; for example
                                // "-65536,-16777216" becomes "ff0000,000000".
                                for (colorString in (presenter.viewModel.colors.value ?: "").split(",")) {
                                    if (!isFirst) {
                                        append(",")
                                    }
                                    append(String.format("%06x", Integer.valueOf(colorString) and 0xffffff))
                                    isFirst = false
                                }
                            }.toString()
                            // doFinally hides the loading view on both success and error; on
                            // success the listener is this activity, so the screen closes.
                            presenter.api.uploadPalette(title, colors, image)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally { presenter.viewModel.infoStatus.value = InfoView.InfoState.HiddenState }
                                .subscribe({ presenter.listener?.finish() }, { presenter.view.showError(R.string.unknown_error) })
                                .addTo(presenter.disposables)
                        }
                    }
                }
                // Consumes the click whether or not an upload was started.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showProgress() {
        val title = getString(R.string.please_input_nick_name)
        TextInputDialog.show(this, title, "", object : InputDialogCallback {
            override fun onConfirm(text: String) {
                presenter.viewModel.infoStatus.value = InfoView.InfoState.LoadingState
                // On success only the loading view is hidden; the upload itself is not retried
                // automatically.
                presenter.repository.editName(text)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { presenter.viewModel.infoStatus.value = InfoView.InfoState.HiddenState }
                    .subscribe({ }, { presenter.view.showError(R.string.unknown_error) })
                    .addTo(presenter.disposables)
            }

            // Cancelling leaves the state unchanged, so upload stays blocked until a name is set.
            override fun cancel() {
            }

            override fun onEmptyInput() {
                showError(R.string.error_nickname_length_zero)
            }

            override fun onTooLong() {
                showError(R.string.error_nickname_length_over)
            }
        }, 32)
    }

    /**
     * Opens the guidelines page in a Custom Tab, with query flags that ask it to hide its header
     * and title.
     */
    override fun onSaved() {
        CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse("https://app.example/guidelines?noHeader=true&noTitle=true"))
    }

    override fun showError(messageId: Int) {
        // Every presenter error is surfaced as a long toast of the given string resource.
        Toast.makeText(this, getString(messageId), Toast.LENGTH_LONG).show()
    }
}
