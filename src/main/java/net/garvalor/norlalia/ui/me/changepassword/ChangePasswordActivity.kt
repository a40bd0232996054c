/*
 * Hosts the password change screen. It sets the action bar title, binds its own view model into
 * the layout, and takes a presenter from the Koin scope with no parameters. The presenter receives
 * the view, navigator and view model through setup, which must run before onAttach or a click,
 * because those presenter fields are lateinit. onDestroy detaches the presenter so a pending
 * request is disposed.
 */
package net.garvalor.norlalia.ui.me.changepassword

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityChangePasswordBinding
import org.koin.android.ext.android.getKoinScope

/**
 * パスワード変更画面のActivity
 */
class ChangePasswordActivity :
    BaseActivity(),
    ChangePasswordContract.View,
    ChangePasswordContract.Navigator {

    private val viewModel = ChangePasswordViewModel()
    private lateinit var binding: ActivityChangePasswordBinding

    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ChangePasswordPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(getString(R.string.change_password))

        // Set before the binding fields below, since the click listener and view model need the
        // inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.changePasswordButton.setOnClickListener {
            presenter.onClickChangePasswordButton()
        }

        // The listener above fires only after onCreate returns, by which time setup has supplied
        // the presenter's lateinit fields.
        presenter.setup(this, this, viewModel)
        presenter.onAttach()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * A null message falls back to the generic unknown error text.
     */
    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this, errorMessage ?: getString(R.string.unknown_error), Toast.LENGTH_LONG)
            .show()
    }

    override fun successToChangePassword() {
        Toast.makeText(
            this,
            getString(R.string.succeeded_to_change_password),
            Toast.LENGTH_LONG
        ).show()
    }
}
