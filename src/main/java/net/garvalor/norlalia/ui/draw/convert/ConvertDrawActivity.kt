/*
 * Lets the user pick a PNG or GIF image and hands it to a shared view model so that it can be
 * converted into a Draw. onCreate takes the view model and the presenter from Koin and passes this
 * activity to the presenter as the view. onConvertStarted checks the image-read permission and
 * asks for it if needed, then opens a system picker. A picked image is resolved to a file, decoded
 * and stored in previewBitmap, and isConverting is set to true. A denied permission, a cancelled
 * pick or an unreadable file finishes the activity, and showDraw opens the edit screen for a
 * finished Draw.
 */
package net.garvalor.norlalia.ui.draw.convert

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.colorconvert.ConvertDrawPage
import app.colorconvert.ConvertDrawPresenter
import app.colorconvert.ConvertDrawView
import app.colorconvert.ConvertViewModel
import app.navigation.IntentNavigator
import app.settings.UriToFileResolver
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ConvertDrawActivity : AppCompatActivity(), ConvertDrawView {

    companion object {
        const val NO_REQUEST_CODE = Activity.RESULT_CANCELED
    }

    /**
     * Both are set in onCreate; the launcher callbacks read presenter, so they must not run before
     * onCreate has finished.
     */
    private lateinit var viewModel: ConvertViewModel
    private lateinit var presenter: ConvertDrawPresenter

    /**
     * Registered while the activity is constructed, since registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode != RESULT_OK) {
                // Any result other than RESULT_OK, including the user backing out of the picker,
                // closes the screen without a message.
                presenter.view?.finish()
            } else {
                // Resolve the picked content uri to a local file and decode it for preview
                val uri: Uri? = activityResult.data?.data
                // Each step yields null on failure, so a missing uri, an unresolved file or an
                // undecodable image all take the same error branch.
                val file = uri?.let { get<UriToFileResolver>().resolveUriToFile(it) }
                val bitmap = file?.let { BitmapFactory.decodeFile(it.path) }
                if (bitmap == null) {
                    presenter.view?.showError(presenter.strings.getString(R.string.failed_to_get_file))
                    presenter.view?.finish()
                } else {
                    presenter.viewModel.previewBitmap.value = bitmap
                    presenter.viewModel.isConverting.value = true
                }
            }
        }

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                finish()
            } else {
                launchImagePicker()
            }
        }

    override fun onConvertStarted() {
        // From API 33, READ_MEDIA_IMAGES replaces the broad storage permission; older versions
        // request READ_EXTERNAL_STORAGE, since the write permission is never granted from API 30.
        val permissionString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // With the permission already granted the picker opens at once; otherwise it opens from
        // the permissionLauncher callback after the user grants it.
        if (ContextCompat.checkSelfPermission(this, permissionString) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(permissionString)
        } else {
            launchImagePicker()
        }
    }

    fun launchImagePicker() {
        val intent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            // The wildcard type together with EXTRA_MIME_TYPES limits the choice to PNG and GIF in
            // pickers that honour the extra.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/gif"))
        }
        try {
            pickImageLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            presenter.logger.logError("ConvertDrawPresenter", e)
            presenter.view?.showError(presenter.strings.getString(R.string.unknown_error))
            presenter.view?.finish()
        }
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showDraw(draw: Draw) {
        // finish is not called here, so this activity stays on the back stack under the edit
        // screen.
        startActivity(get<IntentNavigator>().createDrawEditIntent(this, draw))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = get()
        // The presenter receives this activity and the same view-model instance that
        // ConvertDrawPage uses, so both see the same state.
        presenter = get { parametersOf(this, viewModel) }
        setContent {
            ConvertDrawPage(viewModel, presenter)
        }
    }
}
