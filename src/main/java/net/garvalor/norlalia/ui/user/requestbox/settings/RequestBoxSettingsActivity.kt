/*
 * Runs the request box settings screen. It binds the layout to a view model and passes clicks,
 * switch changes and back presses to the presenter. It also carries out the view callbacks that
 * the presenter calls back into. The view model is built here and handed to the presenter through
 * Koin parameters, so both read and write the same LiveData. The presenter is resolved lazily, on
 * its first use inside onCreate.
 */
package net.garvalor.norlalia.ui.user.requestbox.settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.databinding.ActivityRequestBoxSettingsBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RequestBoxSettingsActivity :
    AppCompatActivity(),
    RequestBoxSettingsViewInput {
    private lateinit var binding: ActivityRequestBoxSettingsBinding

    /**
     * Built directly rather than injected, so this exact instance can be passed to the presenter
     * below.
     */
    private val viewModel = RequestBoxSettingsViewModel()
    private val presenter: RequestBoxSettingsPresenter by inject { parametersOf(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_request_box_settings)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.backImageView.setOnOneClickListener { presenter.onClose() }

        // Every value the switch or the view model emits is forwarded. The presenter drops values
        // that match the state it already knows.
        viewModel.isOpened.observe(
            this,
            { isChecked -> presenter.checkedChanged(isChecked) },
        )

        binding.saveButton.setOnOneClickListener { presenter.doneEditText() }

        presenter.onCreate()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, RequestBoxSettingsActivity::class.java)
    }

    override fun showConfirmDialog() {
        // OK discards the edits by closing the screen, while Cancel only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.confirm_discard_editing_profile))
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onDestroy() {
        // Runs before super so the presenter drops its view reference and disposes pending
        // requests before the activity is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Back never closes directly: the presenter chooses between the confirm dialog and finishing.
     */
    override fun onBackPressed() = presenter.onClose()

    override fun showMessage(message: String) = NorlaliaToastView.show(binding.root, message)

    override fun hideKeyboard() {
        // The safe cast means a missing input service simply leaves the keyboard as it is.
        val windowToken = binding.root.windowToken
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}
