/*
 * Shows a stored canvas as an image, lets the user edit its title, and posts the title, the canvas
 * colors and a PNG of the image as a multipart form. onCreate loads the canvas by the id in the
 * intent and renders it once. The upload menu item calls uploadWork, which needs a user name and a
 * title of 1 to 32 characters. With no name it opens a dialog, and after the server saves the name
 * it calls uploadWork again. Each subscription goes into compositeDisposable, which is cleared in
 * onDestroy.
 */
package net.garvalor.norlalia.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ActivityUploadWorkBinding
import net.garvalor.norlalia.dialog.TitleDialogListener
import net.garvalor.norlalia.extension.observeOnMainThread
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.repository.UploadRepository
import net.garvalor.norlalia.util.DialogUtils
import net.garvalor.norlalia.util.NorlaliaLogger
import net.garvalor.norlalia.util.NorlaliaPreferenceHelper
import net.garvalor.norlalia.util.NorlaliaPreferenceKey
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.util.set
import net.garvalor.norlalia.view.InfoView
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadWorkActivity : BaseActivity() {
    /**
     * Set to true just before the request starts and reset in both callbacks, so repeated taps
     * during an upload do nothing.
     */
    private var requesting: Boolean = false
    private lateinit var binding: ActivityUploadWorkBinding
    private lateinit var canvas: Canvas
    /**
     * Rendered once in onCreate and reused both for the preview and for the file that is uploaded.
     */
    private lateinit var bitmap: Bitmap

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_work)


        // A missing extra yields 0, which is then looked up like any other id; createIntent is
        // what sets this extra.
        val canvasId = intent.getIntExtra(BUNDLE_KEY_CANVAS_ID, 0)
        canvas = NorlaliaDatabase.getDatabase().canvasDao().findById(canvasId.toLong())
        // The stored pixel string is decoded using the canvas size, then turned into the bitmap.
        val pixelData = Utils.stringToPixelData(canvas.pixelData, canvas.size)

        bitmap = Utils.pixelDataToBitmap(pixelData)
        binding.dotImageView.setImageBitmap(bitmap)
        binding.titleEditText.setText(canvas.title)

        binding.termsTextView.setOnClickListener {
            startActivity(WebViewActivity.createIntent(this, getString(R.string.terms), "https://app-host.example/terms"))
        }

        setupActionBar(getString(R.string.actionbar_title_post_work))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes any pending name or upload request, so its callbacks no longer run against this
        // destroyed activity's views.
        compositeDisposable.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the upload item is handled here; every other item goes to the base class.
        if (item.itemId != R.id.menu_upload) {
            return super.onOptionsItemSelected(item)
        }

        uploadWork()
        return true
    }

    // Asks for a nick name, saves it on the server and retries the upload
    private fun updateName() {
        DialogUtils.showTitleEditDialog(
            this@UploadWorkActivity,
            getString(R.string.please_input_nick_name),
            "",
            object : TitleDialogListener {
                override fun OnPositiveButtonPushed(newTitle: String?) {
                    compositeDisposable.add(
                        AuthManager.getFirebaseTokenWithAuthorizeRequest()
                            .flatMap { NorlaliaApiClient.getInstance().service.postEditName(it, newTitle) }
                            .observeOnMainThread()
                            .subscribe({
                                // The name is stored locally before the retry; if
                                // AuthManager.userName is still empty then, uploadWork opens this
                                // dialog again.
                                NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_NAME] = newTitle
                                uploadWork()
                            }, {
                                NorlaliaLogger.w(it)
                                Toast.makeText(this@UploadWorkActivity, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                            })
                    )
                }

                // Cancelling leaves the upload undone and the screen unchanged.
                override fun OnNegativeButtonPushed() {

                }
            })


    }

    private fun uploadWork() {
        // TextUtils.isEmpty is true for both null and an empty name, and either one routes to the
        // name dialog.
        if (TextUtils.isEmpty(AuthManager.userName)) {
            updateName()
            return
        }

        if (requesting) {
            return
        }

        // For example, a 33-character title sets the over-length error and returns, while a
        // 5-character title clears any earlier error.
        val titleLength = binding.titleEditText.text.toString().length
        if (titleLength == 0) {
            binding.titleTextInputLayout.error = getString(R.string.error_title_length_zero)
            return
        } else if (titleLength > 32) {
            binding.titleTextInputLayout.error = getString(R.string.error_title_length_over)
            return
        } else {
            binding.titleTextInputLayout.error = null
        }

        val title = binding.titleEditText.text.toString()
        val hexColors = canvas.hexColors
        val imageFiles = ArrayList<File>()
        // The bitmap is written to cache storage on each attempt, and each file in the list
        // becomes one "image" part typed as PNG.
        imageFiles.add(Utils.saveImageToCacheStorage(this, bitmap))

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("title", title)
            .addFormDataPart("colors", hexColors)
        for (i in imageFiles) {
            builder.addFormDataPart("image", i.name, RequestBody.create(MediaType.parse("image/png"), i))
        }

        // The flag and loading view are set only after validation passes, so a rejected title
        // leaves them untouched.
        requesting = true
        binding.infoView.type = InfoView.Type.Loading()
        compositeDisposable.add(
            UploadRepository().uploadWork(builder.build(), {
                requesting = false
                binding.infoView.type = InfoView.Type.None()

                Log.d(UploadWorkActivity::class.java.simpleName, "success")
                // Success closes the screen, while failure keeps it open with the title intact so
                // the user can try again.
                finish()
            }, {
                requesting = false
                binding.infoView.type = InfoView.Type.None()

                Log.e(UploadWorkActivity::class.java.simpleName, "failure", it)
                Toast.makeText(this, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
            })
        )
    }

    companion object {
        /**
         * Written by createIntent and read back in onCreate.
         */
        const val BUNDLE_KEY_CANVAS_ID = "CANVAS_ID"

        @JvmStatic
        fun createIntent(context: Context, canvasId: Int): Intent {
            val i = Intent(context, UploadWorkActivity::class.java)
            i.putExtra(BUNDLE_KEY_CANVAS_ID, canvasId)
            return i
        }
    }
}
