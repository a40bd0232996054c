/*
 * Shows a palette passed in the launching intent (colors, dot image and title) and posts it to the
 * server as a multipart form when the upload menu item is tapped. If no user name is stored,
 * upload first asks for a nickname, sends it to the API with a Firebase token, saves it to
 * preferences, and then calls upload again. The requesting flag blocks a second upload while one
 * is in flight. Every Rx subscription goes into one CompositeDisposable that is cleared in
 * onDestroy. On success the activity finishes; on failure it shows a toast.
 */
package net.garvalor.norlalia.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.Serializable

import kotlin.jvm.JvmStatic

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ActivityUploadPaletteBinding
import net.garvalor.norlalia.dialog.TitleDialogListener
import net.garvalor.norlalia.extension.observeOnMainThread
import net.garvalor.norlalia.model.Palette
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

class UploadPaletteActivity : BaseActivity() {

    private lateinit var binding: ActivityUploadPaletteBinding
    private lateinit var palette: Palette

    private var requesting = false
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_palette)
        // If the extra is missing or is not a Palette, setup stops here and the views keep their
        // layout defaults.
        palette = intent?.getSerializableExtra(BUNDLE_KEY_PALETTE) as? Palette ?: return

        binding.paletteView.setColors(Utils.stringToColors(palette.colors))
        binding.dotImageView.setImageBitmap(BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size))
        binding.titleEditText.setText(palette.title)
        binding.termsTextView.setOnClickListener{
            startActivity(WebViewActivity.createIntent(this@UploadPaletteActivity , getString(R.string.terms) , "https://app.example/terms"))
        }
        setupActionBar(getString(R.string.actionbar_title_post_palette))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes any pending name or upload request, so its callbacks no longer touch
        // views after the activity is gone.
        compositeDisposable.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // Returning true marks the upload item as handled; any other item falls through to the
            // base class.
            R.id.menu_upload -> {
                uploadPalette()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun updateName() {
        DialogUtils.showTitleEditDialog(this, getString(R.string.please_input_nick_name),
                "",
                object : TitleDialogListener {
                    override fun OnPositiveButtonPushed(s: String?) {
                        s.let {
                            // The token is fetched first, and flatMap chains the name edit so it
                            // runs only once a token has been emitted.
                            compositeDisposable.add(AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMap { token -> NorlaliaApiClient.getInstance().service.postEditName(token, s) }
                                    .observeOnMainThread()
                                    .subscribe(Consumer {
                                        set(NorlaliaPreferenceHelper.pref, NorlaliaPreferenceKey.USER_NAME, s)
                                        // Uploading is attempted again now that the name has been
                                        // stored locally.
                                        uploadPalette()
                                    }, Consumer { error ->
                                        NorlaliaLogger.w(error)
                                        Toast.makeText(this@UploadPaletteActivity, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                                    }))
                        }
                    }

                    // Cancelling the dialog drops the upload entirely.
                    override fun OnNegativeButtonPushed() {}
                })
    }

    // パレット投稿をAPIリクエストする
    fun uploadPalette() {

        // Without a user name, the upload is deferred until the nickname dialog succeeds.
        if (TextUtils.isEmpty(AuthManager.getUserName())) {
            updateName()
            return
        }

        // This ignores repeated taps while a request is pending. Both result callbacks reset the
        // flag.
        if (requesting) {
            return
        }

        // 投稿用の画像をリクエストに添付するためにキャッシュストレージに保存する
        val title = palette.title
        val hex = palette.hexColors
        val files = mutableListOf<File>()

        val bitmap = BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size)
        // The palette bytes are decoded again and written to a cache file, because the image part
        // of the form is built from a File.
        val file = Utils.saveImageToCacheStorage(this@UploadPaletteActivity, bitmap)
        files.add(file)

        // マルチパートリクエストのボディ生成
        val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("title", title)
                .addFormDataPart("colors", hex)

        // 画像ファイルをリクエストに添付する
        for (f in files) {
            // Each file is sent under the "image" field and is labelled image/png.
            builder.addFormDataPart("image", f.name, RequestBody.create(MediaType.parse("image/png"), f))
        }

        // The flag is raised only after the body is fully built, just before the request starts.
        requesting = true
        // The loading indicator stays visible until one of the callbacks resets it to None.
        binding.infoView.type = InfoView.Type.Loading()

        // apiリクエストを非同期で行う
        val uploadRepositoryImpl = UploadRepository()

        // Adding the subscription to the composite lets onDestroy cancel an upload that is still
        // in flight.
        compositeDisposable.add(
                uploadRepositoryImpl.uploadPalette(builder.build(), {
                    requesting = false
                    binding.infoView.type = InfoView.Type.None()
                    Log.d(UploadPaletteActivity::class.java.simpleName, "success")
                    // Finishing on success returns the user to the previous screen.
                    finish()
                }, { error: Throwable ->
                    requesting = false
                    binding.infoView.type = InfoView.Type.None()
                    Log.e(UploadPaletteActivity::class.java.simpleName, "failure", error)
                    Toast.makeText(this@UploadPaletteActivity, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                })
        )
    }

    companion object {
        const val BUNDLE_KEY_PALETTE = "PALETTE"

        @JvmStatic
        fun createIntent(context: Context, palette: Palette): Intent = Intent(context, UploadPaletteActivity::class.java).putExtra(BUNDLE_KEY_PALETTE, palette as Serializable)
    }
}
