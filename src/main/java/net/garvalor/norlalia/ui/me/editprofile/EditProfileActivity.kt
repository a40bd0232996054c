/*
 * Runs the profile-editing screen by binding the layout to a view model and sending clicks, date
 * picks and image choices to a presenter that is injected with this activity and that view model.
 * The view model's error LiveData values appear as error hints on the matching text fields. A
 * header image goes from the canvas-picker dialog to AlmeDorImageActivity, and that activity's
 * result (a Draw and a crop position) goes to the presenter. A profile image goes straight to the
 * presenter. The presenter is attached at the end of onCreate and detached before destruction, and
 * it reaches the screen through the ViewInput methods.
 */
package net.garvalor.norlalia.ui.me.editprofile

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityEditProfileBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.common.selectcanvasimage.SelectCanvasImageDialogFragment
import net.garvalor.norlalia.ui.common.selectcanvasimage.SelectCanvasImageDialogFragmentListener
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.me.header.AlmeDorImageActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class EditProfileActivity : BaseActivity(), EditProfileContract.ViewInput,
    SelectCanvasImageDialogFragmentListener, DatePickerDialog.OnDateSetListener {
    /**
     * Built on first use, so resources is read only once the activity is running (in onCreate or
     * when the presenter is first resolved).
     */
    private val viewModel: EditProfileViewModel by lazy { EditProfileViewModel(resources) }
    private val presenter: EditProfilePresenter by inject {
        parametersOf(this, viewModel)
    }
    /**
     * The first access inflates the layout and sets it as the content view, which happens at the
     * start of onCreate's binding.let.
     */
    private val binding: ActivityEditProfileBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_profile
        )
    }
    /**
     * Registered during field initialization, before the activity starts, which
     * registerForActivityResult requires; results other than RESULT_OK are ignored.
     */
    private val almeDorImageActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val draw = result.data?.getSerializableExtra("EXTRA_DRAW") as Draw
                result.data?.let { data: Intent ->
                    val cropPosition = data.getFloatExtra(
                        "BUNDLE_KEY_CROP_POSITION",
                        0f
                    )
                    presenter.updateHeaderImage(draw, cropPosition)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so every path that later finishes the activity reports
        // RESULT_OK to the caller.
        setResult(Activity.RESULT_OK)
        binding.let {
            it.lifecycleOwner = this
            it.viewModel = viewModel
            // Each observer is tied to this activity's lifecycle, so error updates stop reaching
            // the fields once it is destroyed.
            viewModel.userNameError.observe(this) { errorMessage ->
                it.nicknameEditTextView.error = errorMessage
            }
            viewModel.accountError.observe(this) { errorMessage ->
                it.accountEditTextView.error = errorMessage
            }
            viewModel.bioError.observe(this) { errorMessage ->
                it.bioEditTextView.error = errorMessage
            }
            viewModel.urlError.observe(this) { errorMessage ->
                it.websiteEditTextView.error = errorMessage
            }
            it.birthdayEditTextView.setOnClickListener {
                // Always opens on 1 January 2000 (month 0 because DatePicker months are
                // zero-based). The activity serves as both the context and the OnDateSetListener.
                DatePickerDialog(
                    this@EditProfileActivity,
                    this@EditProfileActivity,
                    2000,
                    0,
                    1
                ).show()
            }
            it.deleteBirthdayTextView.setOnOneClickListener {
                presenter.onClickDeleteBirthday()
            }
            it.backImageView.setOnOneClickListener {
                presenter.onClose()
            }
            it.headerImageView.setOnOneClickListener {
                // Both image views open the same picker and differ only in their texts and tag;
                // onSelectCanvas uses the tag given to show() to route the choice.
                val dialog = SelectCanvasImageDialogFragment.createInstance(
                    DrawType.CANVAS,
                    getString(R.string.header_image_setting),
                    getString(R.string.header_image_only_my_canvas)
                )
                dialog.show(supportFragmentManager, SELECT_HEADER_IMAGE_TAG)
            }
            it.profileImageView.setOnOneClickListener {
                val dialog = SelectCanvasImageDialogFragment.createInstance(
                    DrawType.CANVAS,
                    getString(R.string.profile_image_setting),
                    getString(R.string.profile_image_only_my_canvas)
                )
                dialog.show(supportFragmentManager, SELECT_PROFILE_IMAGE_TAG)
            }
            it.saveButton.setOnOneClickListener {
                presenter.onClickSaveButton()
            }
        }
        // Attached only after all observers and listeners are in place.
        presenter.attach()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter lets go of the view while it still
        // exists.
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Does not call super, so back never closes the screen directly; closing is left to
     * presenter.onClose.
     */
    override fun onBackPressed() {
        presenter.onClose()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showConfirmDialog() {
        // OK finishes the activity and discards the edits; Cancel only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.confirm_discard_editing_profile))
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onSelectCanvas(draw: Draw, tag: String?) {
        // A tag other than the two known ones is ignored.
        when (tag) {
            SELECT_HEADER_IMAGE_TAG -> {
                almeDorImageActivityResultLauncher.launch(
                    AlmeDorImageActivity.createIntent(this, draw)
                )
            }
            SELECT_PROFILE_IMAGE_TAG -> presenter.updateProfileImage(draw)
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month stays zero-based, as DatePicker delivers it, when it is passed on.
        presenter.onBirthdaySelected(year, month, dayOfMonth)
    }

    companion object {
        private const val SELECT_HEADER_IMAGE_TAG = "SELECT_HEADER_IMAGE_TAG"
        private const val SELECT_PROFILE_IMAGE_TAG = "SELECT_PROFILE_IMAGE_TAG"
        /**
         * Builds a plain intent with no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, EditProfileActivity::class.java)
    }
}
