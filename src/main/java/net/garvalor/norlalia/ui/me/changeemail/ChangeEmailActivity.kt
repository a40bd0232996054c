/*
 * Hosts the email change screen. It creates its own view model, inflates the data-bound layout
 * lazily, and gets a presenter from the Koin scope with itself and that view model as parameters.
 * onCreate attaches the presenter, then binds the view model and wires the back and change
 * buttons. onDestroy detaches the presenter so any pending request is dropped. The presenter
 * reports results back through the ChangeEmailViewInput methods, which show toasts.
 */
package net.garvalor.norlalia.ui.me.changeemail

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityChangeEmailBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

/**
 * メールアドレス変更画面のActivity
 */
class ChangeEmailActivity : AppCompatActivity(), ChangeEmailViewInput {

    private val viewModel: ChangeEmailViewModel = ChangeEmailViewModel()
    /**
     * First accessed in onCreate, where setContentView inflates the layout and sets it as the
     * content.
     */
    private val binding: ActivityChangeEmailBinding by lazy {
        DataBindingUtil.setContentView<ActivityChangeEmailBinding>(
            this,
            R.layout.activity_change_email
        )
    }
    /**
     * Resolved on first use in onCreate, so the presenter's init copies the saved email into
     * viewModel.currentEmail before binding.
     */
    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ChangeEmailPresenter> { parametersOf(this, viewModel) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onAttach()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.backImageView.setOnClickListener { onBackPressed() }
        binding.changeEmailButton.setOnClickListener { presenter.onClickChangeEmailButton() }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * Activity.finish already satisfies the interface's finish, so only the two toasts are
     * implemented here.
     */
    override fun successToChangeEmail() {
        Toast.makeText(
            this,
            getString(R.string.email_address_change_successful),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * A null message, such as from an exception without one, falls back to the generic unknown
     * error text.
     */
    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this, errorMessage ?: getString(R.string.unknown_error), Toast.LENGTH_LONG)
            .show()
    }
}
