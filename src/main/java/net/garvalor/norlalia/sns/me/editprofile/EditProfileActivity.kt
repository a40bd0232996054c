/*
 * Profile editing screen: form fields bind to an EditProfileViewModel whose error LiveData are
 * mirrored onto the input fields, while an injected presenter supplies services, settings,
 * disposables and callbacks. Images arrive by two routes: a drawing picked in
 * SelectDrawDialogFragment (header goes to a crop activity, profile thumbnail is uploaded at once)
 * or a file from the system picker, reached after a storage-permission request. Saving merges
 * per-field Completables and adds account, birthday and image requests only when they differ from
 * stored values. onDestroy detaches the view and disposes pending requests.
 */
package net.garvalor.norlalia.sns.me.editprofile

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import analytics.Action
import app.databinding2.EditBinding
import app.drawlist.SelectDrawDialogFragment
import app.drawlist.SelectDrawListener
import app.editprofile.EditProfileView
import app.editprofile.EditProfileViewModel
import app.editprofile.EditProfilePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.sns.me.editprofile.almedor.AlmeDorImageActivity
import editwork.ImageSourceBottomSheet
import editwork.ImageSourceListener
import textfield.setOnClick
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * ユーザー情報編集画面。
 *
 * - formState の nameError / accountError などを `observe` して各入力欄のエラーに流す。
 * - [presenter] は [EditProfileView] を介して本画面とやり取りする。
 */
class EditProfileActivity :
    AppCompatActivity(),
    EditProfileView,
    SelectDrawListener,
    DatePickerDialog.OnDateSetListener,
    ImageSourceListener {

    /**
     * Lazy so it exists before the presenter's injection block reads it; the same instance goes to
     * the presenter, so both sides share one set of LiveData.
     */
    private val formState by lazy { EditProfileViewModel(resources) }

    /**
     * Koin builds the presenter on first access with this activity as its view and the shared
     * formState.
     */
    private val presenter: EditProfilePresenter by inject {
        parametersOf(this@EditProfileActivity, formState)
    }

    /**
     * The layout is inflated and set as content on first access, which happens in onCreate.
     */
    private val binding: EditBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
    }

    /**
     * Handles the AlmeDorImageActivity result. A cancel or missing "BUNDLE_KEY_URI" does nothing.
     * The header URI is stored only if it resolves to a file, so the save step can decode it
     * later.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return@registerForActivityResult
            val headerImageUri = data.getParcelableExtra<Uri>("BUNDLE_KEY_URI") ?: return@registerForActivityResult
            if (presenter.uriResolver.resolveUriToFile(headerImageUri) == null) {
                presenter.view?.showError(presenter.resources.getString(R.string.failed_to_get_file))
            } else {
                presenter.formState.headerImageUrl.value = headerImageUri.toString()
            }
        }
    }

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing URI and an unresolvable one both end in the failed_to_get_file toast.
            val uri = result.data?.data
            val file = if (uri != null) presenter.uriResolver.resolveUriToFile(uri) else null
            if (file == null) {
                presenter.view?.showError(presenter.resources.getString(R.string.failed_to_get_file))
            } else {
                // decodeFile yields null for files it cannot decode, which takes the
                // upload_image_error branch; a 500x400 image is also rejected because its width
                // exceeds 480.
                val bitmap = BitmapFactory.decodeFile(file.path)
                // プロフィール画像は 480x480 以内のものだけ受け付ける
                if (bitmap != null && bitmap.width <= 480 && bitmap.height <= 480) {
                    presenter.formState.profileImageUrl.value = file.toURI().toString()
                } else {
                    presenter.view?.showError(presenter.resources.getString(R.string.upload_image_error))
                }
            }
        }
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        // API 30 以降は許可の結果にかかわらず画像選択を開く
        if (Build.VERSION.SDK_INT > 29 || isGranted) {
            val intent = Intent()
            intent.action = Intent.ACTION_GET_CONTENT
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/gif"))
            if (intent.resolveActivity(packageManager) != null) {
                imagePickerLauncher.launch(intent)
            }
        }
    }

    // region view

    override fun showProgress() {
        // Requests storage permission; the callback at permissionLauncher then opens the image
        // picker. Reached from onLibrarySelected.
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * OK closes the screen without saving; cancel only dismisses the dialog.
     */
    override fun confirmDiscard() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.confirm_discard_editing_profile))
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    // endregion

    override fun onDrawSelected() {
        // Routed through presenter.view, so it is a no-op once onDestroy has cleared the view;
        // hideProgress opens the profile-image drawing dialog.
        presenter.view?.hideProgress()
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen by itself; closing depends on the
        // presenter.
        presenter.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up front, so the caller receives RESULT_OK however the screen is closed, including
        // by discarding.
        setResult(RESULT_OK)
        binding.lifecycleOwner = this
        binding.setViewModel(formState)
        // Each observer is tied to this activity's lifecycle and pushes the error text, or null to
        // clear it, into its field.
        formState.nameError.observe(this) { binding.nameEdit.error = it }
        formState.accountError.observe(this) { binding.accountEdit.error = it }
        formState.bioError.observe(this) { binding.bodyEdit.error = it }
        formState.websiteError.observe(this) { binding.searchEdit.error = it }
        // The picker starts at today's date; the chosen date comes back in onDateSet.
        binding.captionEdit.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                this,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // Clears the chosen birthday.
        binding.countText.setOnClick { presenter.formState.birthDate.value = "" }
        binding.backImageView.setOnClick { presenter.handleBack() }
        // This tag makes onDrawSelected send the pick to the crop screen.
        binding.headerImageView.setOnClick {
            val title = getString(R.string.header_image_setting)
            SelectDrawDialogFragment.SelectDrawDialogFactory.newInstance(title, DrawType.CANVAS, false).show(supportFragmentManager, SELECT_HEADER_IMAGE_TAG)
        }
        binding.profileImageView.setOnClick {
            ImageSourceBottomSheet().show(supportFragmentManager,  SOURCE_SELECT_TAG)
        }
        binding.saveButton.setOnClick {
            val state = presenter.formState
            // Saving needs all four errors to be null; otherwise only the save_failure toast is
            // shown.
            if (state.nameError.value == null && state.accountError.value == null &&
                state.bioError.value == null && state.websiteError.value == null
            ) {
                // A null field value aborts the save silently, with no message.
                val name = state.name.value ?: return@setOnClick
                val account = state.account.value ?: return@setOnClick
                val bio = state.bio.value ?: return@setOnClick
                val website = state.websiteUrl.value ?: return@setOnClick
                val birthday = state.birthDate.value ?: return@setOnClick
                val profileImageUri = state.profileImageUrl.value
                val headerImageUri = state.headerImageUrl.value
                val userService = presenter.userService
                // Name, bio and website are sent on every save, changed or not.
                val requests = arrayListOf(
                    userService.editName(name),
                    userService.editText(bio),
                    userService.editUrl(website)
                )
                val settings = presenter.settings
                // アカウントと誕生日は変更があった場合だけ送る
                if (account.isNotEmpty() && account != settings.userAccount) {
                    requests.add(userService.editAccount(account))
                }
                if (birthday != settings.userBirthDateString) {
                    requests.add(userService.editBirthDate(birthday))
                }
                // Uploads only when the URI differs from the loaded user's URL; with no current
                // user, any non-null URI counts as changed. An unresolvable file is skipped
                // silently.
                if (profileImageUri != null && presenter.currentUser?.profileImageUrl != profileImageUri) {
                    val file = presenter.uriResolver.resolveUriToFile(Uri.parse(profileImageUri))
                    if (file != null) {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        // The upload result is discarded so the call fits the Completable list.
                        requests.add(userService.uploadAvatar(bitmap).flatMapCompletable { Completable.complete() })
                    }
                }
                if (headerImageUri != null && presenter.currentUser?.headerImageUrl != headerImageUri) {
                    val file = presenter.uriResolver.resolveUriToFile(Uri.parse(headerImageUri))
                    if (file != null) {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        requests.add(userService.uploadHeader(bitmap).flatMapCompletable { Completable.complete() })
                    }
                }
                // The merged Completable succeeds only after every request completes; the first
                // error goes to onSaveError. Results are delivered on the main thread.
                val disposable = Completable.merge(requests)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ presenter.onSaveSuccess() }, { presenter.onSaveError(it) })
                // Kept in presenter.disposables so onDestroy cancels in-flight requests.
                presenter.disposables.add(disposable)
            } else {
                presenter.view?.showError(presenter.resources.getString(R.string.save_failure))
            }
        }
        presenter.analytics.trackScreen(Action.Action34())
        // The birthday is editable only while no birthday string is stored in settings.
        presenter.formState.isBirthdayEditable.value = presenter.settings.userBirthDateString.isEmpty()
        presenter.loadUser()
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so they are set directly; month 0
     * formats as "01" in the yyyy/MM/dd string.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        presenter.formState.birthDate.value = DateFormat.format("yyyy/MM/dd", calendar).toString()
    }

    override fun onDestroy() {
        // The view is cleared first so no callback reaches this activity while or after requests
        // are disposed.
        presenter.view = null
        presenter.disposables.dispose()
        super.onDestroy()
    }

    override fun hideProgress() {
        // Opens the drawing dialog under the profile-image tag.
        var dialog = getString(R.string.profile_image_setting)
        SelectDrawDialogFragment.SelectDrawDialogFactory.newInstance(dialog, DrawType.CANVAS, false).show(supportFragmentManager, SELECT_PROFILE_IMAGE_TAG)
    }

    override fun onLibrarySelected() {
        // Goes through presenter.view to the permission request and then the file picker.
        presenter.view?.showProgress()
    }

    override fun onDrawSelected(draw: Draw, tag: String?) {
        // The tag tells which dialog produced the pick.
        when (tag) {
            SELECT_HEADER_IMAGE_TAG -> {
                val intent = Intent(this, AlmeDorImageActivity::class.java)
                intent.putExtra("BUNDLE_KEY_DRAW", draw)
                // Asks the crop screen for a 3:1 width-to-height ratio.
                intent.putExtra("BUNDLE_KEY_WIDTH_ASPECT_RATIO", 3.0f)
                intent.putExtra("BUNDLE_KEY_HEIGHT_ASPECT_RATIO", 1.0f)
                cropLauncher.launch(intent)
            }
            SELECT_PROFILE_IMAGE_TAG -> {
                // The stored canvas's thumbnail is uploaded right away, not at save time; the
                // outcome goes to the presenter's upload callbacks.
                val bitmap = presenter.canvasDao.findById(draw.id)!!.createThumbnailImage()
                val disposable = presenter.userService.uploadAvatar(bitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ presenter.onProfileImageUploaded(it) }, { presenter.onProfileImageUploadError(it) })
                presenter.disposables.add(disposable)
            }
        }
    }
}

/**
 * Fragment tags: the two SELECT tags also route drawing picks in onDrawSelected.
 */
private const val SOURCE_SELECT_TAG = "SelectImageSourceBottomSheetDialogFragment"
private const val SELECT_PROFILE_IMAGE_TAG = "SELECT_PROFILE_IMAGE_TAG"
private const val SELECT_HEADER_IMAGE_TAG = "SELECT_HEADER_IMAGE_TAG"
