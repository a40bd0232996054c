/*
 * Lets the signed-in user change their profile image, nickname, bio and website. Each setup method
 * first shows the current value, read from AuthManager or from NorlaliaPreferenceHelper.pref. It
 * then waits for a tap that opens a gallery picker or a text dialog. Every change gets a token
 * from AuthManager.firebaseTokenWithAuthorizeRequest, sends it with the new value to the
 * NorlaliaApiClient service, and then updates the local store and the view on the main thread. All
 * of these subscriptions live in one CompositeDisposable, which is cleared when the activity is
 * destroyed.
 */
package net.garvalor.norlalia.editProfile

import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import com.mlsdev.rximagepicker.RxImageConverters
import com.mlsdev.rximagepicker.RxImagePicker
import com.mlsdev.rximagepicker.Sources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ads.AdsActivity
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.createAccount.CreateAccountActivity
import net.garvalor.norlalia.databinding.ActivityProfileEditBinding
import net.garvalor.norlalia.dialog.TextDialogListener
import net.garvalor.norlalia.extension.setImageUrl
import net.garvalor.norlalia.util.DialogUtils
import net.garvalor.norlalia.util.NorlaliaLogger
import net.garvalor.norlalia.util.NorlaliaPreferenceHelper
import net.garvalor.norlalia.util.NorlaliaPreferenceKey
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.util.get
import net.garvalor.norlalia.util.set
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class EditProfileActivity : AdsActivity() {

    companion object {
        val TAG = CreateAccountActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityProfileEditBinding
    /**
     * Holds every pending picker, upload and edit subscription, so onDestroy can cancel them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()

        // Clearing disposes every pending request, so no success or error callback runs against
        // the binding after the activity is gone; the container can still be added to afterwards.
        compositeDisposable.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit)

        // The result is OK as soon as the screen opens, so the caller gets RESULT_OK when it
        // closes, whether or not any edit was made or succeeded.
        setResult(Activity.RESULT_OK)
        setupActionBar(getString(R.string.edit_profile))

        // These must run after binding is assigned, because each one reads or wires views through
        // it.
        setupProfileImage()
        setupNickname()
        setupBio()
        setupWebsite()
    }

    private fun setupProfileImage() {

        val url = AuthManager.userProfileImageUrl

        // The view is shown even with no stored URL, so a user without an image can still tap it
        // to pick one.
        binding.profileImageView.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(url)) {
            binding.profileImageView.setImageUrl(url)
        }

        binding.profileImageView.setOnClickListener { importFromGallery() }
    }

    private fun importFromGallery() {
        // The gallery URI is turned into a Bitmap and passed to loadImage. A failure while picking
        // or converting is logged and reported with the same upload-failure toast as a failed
        // upload.
        compositeDisposable.add(
                RxImagePicker.with(this).requestImage(Sources.GALLERY)
                        .flatMap({ uri -> RxImageConverters.uriToBitmap(this@EditProfileActivity, uri) })
                        .subscribe(
                                { bitmap -> loadImage(bitmap) },
                                {
                                    NorlaliaLogger.w(it)
                                    Toast.makeText(this, getString(R.string.failed_to_upload_image), Toast.LENGTH_LONG).show()
                                }
                        )
        )
    }

    private fun loadImage(source: Bitmap) {
        // Profile images are uploaded at most 128x128
        val bitmap: Bitmap = if (source.height > 128 || source.width > 128) {
            Utils.getResizedBitmap(source, 128, 128)
        } else {
            source
        }

        // The bitmap is written to a cache file, and that file becomes the upload body.
        val file: File = Utils.saveImageToCacheStorage(this, bitmap)

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // The file is sent as a single multipart form field named "image", labelled image/png and
        // carrying the file's own name.
        val body = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("image", file.name, body)

        // The token is fetched first and the upload is chained onto it. observeOn moves the result
        // to the main thread before the view is touched.
        compositeDisposable.add(
                AuthManager.firebaseTokenWithAuthorizeRequest
                        .flatMap { token -> NorlaliaApiClient.getInstance().service.postEditProfileImage(token, builder.build()) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // The stored URL comes from the server response, not from the
                                    // local file, so the preference and the view both show the URL
                                    // the server assigned.
                                    NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_PROFILE_IMAGE_URL] = it.data.user.profileImageUrl
                                    binding.profileImageView.setImageUrl(it.data.user.profileImageUrl)
                                },
                                {
                                    NorlaliaLogger.w(it)
                                    Toast.makeText(this, getString(R.string.failed_to_upload_image), Toast.LENGTH_LONG).show()
                                }
                        )
        )
    }

    private fun setupNickname() {

        // An empty or missing name leaves the view with its layout text.
        val name = AuthManager.userName
        if (!TextUtils.isEmpty(name)) {
            binding.nicknameEditableTextView.text = name
        }
        binding.nicknameEditableTextView.setOnClickListener {

            val title = getString(R.string.change_nick_name)

            // The dialog is pre-filled with AuthManager.userName as it is at tap time. A null text
            // from ok sends nothing.
            DialogUtils.showTitleEditDialog(this, title, AuthManager.userName, object : TextDialogListener {
                override fun ok(text: String?) {

                    if (text != null) {
                        // flatMapCompletable is used because the name call only signals
                        // completion. On success the locally typed text is what gets saved and
                        // shown.
                        compositeDisposable.add(
                                AuthManager.firebaseTokenWithAuthorizeRequest
                                        .flatMapCompletable { token -> NorlaliaApiClient.getInstance().service.postEditName(token, text) }
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                {
                                                    NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_NAME] = text
                                                    binding.nicknameEditableTextView.text = text
                                                },
                                                {
                                                    NorlaliaLogger.w(it)
                                                    Toast.makeText(this@EditProfileActivity, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                                                }
                                        )
                        )
                    }
                }

                // The nickname dialog is opened without allowEmpty, so empty input reaches
                // emptyCharacter below rather than ok.
                override fun exceededCharacters() {
                    Toast.makeText(this@EditProfileActivity, getString(R.string.error_nickname_length_over), Toast.LENGTH_LONG).show()
                }

                override fun emptyCharacter() {
                    Toast.makeText(this@EditProfileActivity, getString(R.string.error_nickname_length_zero), Toast.LENGTH_LONG).show()
                }

                override fun cancel() {}
            })
        }
    }

    private fun setupBio() {

        // A null default is given, so a bio that was never saved leaves the view untouched.
        val text = NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_PROFILE_TEXT, null]
        if (text != null) {
            binding.bioEditableTextView.text = text
        }
        binding.bioEditableTextView.setOnClickListener {

            // The bio is read again on each tap, so the dialog starts from the last successfully
            // saved bio rather than the one loaded in onCreate.
            val initText = NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_PROFILE_TEXT, null]
            val text = getString(R.string.input_your_bio)

            DialogUtils.showTitleEditDialog(this, text, initText, object : TextDialogListener {
                // The parameter shadows the dialog-title variable of the same name, so the bio
                // that is sent and saved is the user's input, not the title.
                override fun ok(text: String?) {

                    if (text != null) {
                        // The flow matches the nickname edit, but it uses flatMap, so postEditText
                        // returns a value. That value is ignored, and only the local text is
                        // stored.
                        compositeDisposable.add(
                                AuthManager.firebaseTokenWithAuthorizeRequest
                                        .flatMap {
                                            NorlaliaApiClient.getInstance().service.postEditText(it, text)
                                        }
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                {
                                                    NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_PROFILE_TEXT] = text
                                                    binding.bioEditableTextView.text = text
                                                },
                                                {
                                                    NorlaliaLogger.w(it)
                                                    Toast.makeText(this@EditProfileActivity, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                                                }
                                        )
                        )
                    }
                }

                // Empty input is allowed for the bio, so this callback does nothing. An empty bio
                // goes through ok and is sent, which clears it.
                override fun emptyCharacter() {}

                override fun exceededCharacters() {
                    Toast.makeText(this@EditProfileActivity, getString(R.string.error_bio_length_over), Toast.LENGTH_LONG).show()
                }

                override fun cancel() {}
            },
                    allowEmpty = true)
        }
    }

    private fun setupWebsite() {

        val text = NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_PROFILE_URL, null]
        if (text != null) {
            binding.websiteEditableTextView.text = text
        }
        binding.websiteEditableTextView.setOnClickListener {

            // The website is read again on each tap, so the dialog starts from the last saved
            // value.
            val initText = NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_PROFILE_URL, null]
            val text = getString(R.string.input_your_website)

            DialogUtils.showTitleEditDialog(this, text, initText, object : TextDialogListener {
                override fun ok(text: String?) {

                    if (!TextUtils.isEmpty(text) && !URLUtil.isValidUrl(text)) {
                        Toast.makeText(this@EditProfileActivity, getString(R.string.error_website_is_not_valid), Toast.LENGTH_LONG).show()
                        return
                    }

                    // TextUtils.isEmpty treats null as empty, so a null text passes the check
                    // above and is stopped here instead.
                    if (text != null) {
                        compositeDisposable.add(
                                AuthManager.firebaseTokenWithAuthorizeRequest
                                        .flatMap {
                                            NorlaliaApiClient.getInstance().service.postEditUrl(it, text)
                                        }
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                {
                                                    // Only a value the server accepted is written to
                                                    // preferences, so the next tap's initText matches
                                                    // what was sent.
                                                    NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.USER_PROFILE_URL] = text
                                                    binding.websiteEditableTextView.text = text
                                                },
                                                {
                                                    NorlaliaLogger.w(it)
                                                    Toast.makeText(this@EditProfileActivity, getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                                                }
                                        )
                        )
                    }
                }

                override fun emptyCharacter() {}

                // This is reached when the dialog rejects input as too long, so no request is
                // made.
                override fun exceededCharacters() {
                    Toast.makeText(this@EditProfileActivity, getString(R.string.error_website_length_over), Toast.LENGTH_LONG).show()
                }

                override fun cancel() {}
            },
                    allowEmpty = true)
        }
    }
}
