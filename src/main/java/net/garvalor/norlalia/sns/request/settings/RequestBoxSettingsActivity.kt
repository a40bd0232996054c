/*
 * Edits the request box settings: whether the box is open and its text. Both are bound through a
 * form-state object that is shared with the presenter. presenter.load() runs last in onCreate,
 * after the isOpened observer and click listeners are in place. An isOpened change calls
 * fetchByFlag and hands the result to the load consumers; a label click calls fetchByKeyword and
 * hands the result to the save consumers. Both the logo and the system back button go through
 * presenter.onBackPressed. Subscriptions collect in the presenter's disposables, which onDestroy
 * disposes after clearing the view.
 */
package net.garvalor.norlalia.sns.request.settings

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.FooterBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings
import requestbox3.LoadErrorConsumer
import requestbox3.LoadSettingsConsumer
import requestbox3.RequestBoxSettingsPresenter
import requestbox3.RequestBoxView
import requestbox3.RequestBoxViewModel
import requestbox3.SaveErrorConsumer
import requestbox3.SaveSuccessConsumer

class RequestBoxSettingsActivity : AppCompatActivity(), RequestBoxView {
    private lateinit var binding: FooterBinding
    private val formState = RequestBoxViewModel()

    // Parameters: this view and the shared form state
    private val presenter: RequestBoxSettingsPresenter by inject {
        parametersOf(
            this,
            formState
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_box_settings)
        binding.lifecycleOwner = this
        binding.viewModel = formState

        // Shares the back-press path, so the logo and the system back button behave the same.
        binding.logoImage.setOnClickListener { presenter.onBackPressed() }
        // This fires on every isOpened change. It updates only when settings is non-null and the
        // value differs from the last one sent (or else the stored one), so writing the stored
        // value back sends no request.
        formState.isOpened.observe(this) {
            val settings = presenter.settings
            // Example: stored isOpened is true and requestedIsOpened is null. Switching to false
            // compares true with false and sends. Switching back to true compares false with true
            // and sends again. Writing true a second time compares true with true and sends
            // nothing.
            if (settings != null && (presenter.requestedIsOpened ?: settings.isOpened) != it) {
                // Recorded before the request, so repeating the same value while the request is
                // pending sends nothing.
                presenter.requestedIsOpened = it
                val single = presenter.openedService.fetchByFlag(it)
                val observer = single.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    LoadSettingsConsumer<NorlaliaRequestBoxSettings>(presenter),
                    LoadErrorConsumer<Throwable>(presenter)
                )
                // Kept so that disposing in onDestroy cancels the pending request.
                presenter.disposables.add(observer)
            }
        }
        binding.label.setOnClickListener {
            // A null text ends the click with nothing done.
            val text = presenter.viewModel.text.value ?: return@setOnClickListener
            val settings = presenter.settings
            // Only saves when the text differs from the stored settings
            if (settings != null && settings.text != text) {
                // Per its body below, this hides the soft keyboard before the save starts.
                presenter.view?.hideProgress()
                val single = presenter.textService.fetchByKeyword(text)
                val observer = single.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    SaveSuccessConsumer<NorlaliaRequestBoxSettings>(presenter),
                    SaveErrorConsumer<Throwable>(presenter)
                )
                presenter.disposables.add(observer)
            }
        }
        // Runs after the observer and listeners are registered.
        presenter.load()
    }

    /**
     * Back does not finish directly; the presenter takes the press.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * OK finishes the activity. Cancel has no listener, so it only dismisses the dialog.
     */
    override fun showConfirmDiscard() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.confirm_discard_editing_profile))
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun hideProgress() {
        // The `as?` cast skips the call when the service is not an InputMethodManager.
        binding.root.windowToken.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(it, DEFAULT_VALUE)
        }
    }

    override fun onDestroy() {
        presenter.let {
            // Clears the presenter's reference to this activity before its subscriptions are
            // disposed.
            it.view = null
            it.disposables.dispose()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Passed as the flags argument of hideSoftInputFromWindow, so no flags are set.
         */
        private const val DEFAULT_VALUE = 0
    }
}
