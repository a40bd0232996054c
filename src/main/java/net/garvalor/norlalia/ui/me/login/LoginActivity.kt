/*
 * Login screen. Taps on the login and forgot-password buttons go to a Koin-injected
 * LoginPresenter, and the activity serves as that presenter's View for toasts and its Navigator
 * for moving to other screens. The presenter gets the activity and a LoginViewModel before the
 * layout is inflated, and the same LoginViewModel is bound to the layout. onDestroy detaches the
 * presenter.
 */
package net.garvalor.norlalia.ui.me.login

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.ActivityLoginBinding
import net.garvalor.norlalia.ui.me.norladex.NorlaDexActivity
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity(), LoginContract.View, LoginContract.Navigator {

    private val presenter: LoginPresenter by inject()

    private lateinit var binding: ActivityLoginBinding

    private val viewModel = LoginViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setup must come before onAttach so the presenter already holds its view, navigator and
        // view model when it is attached.
        presenter.setup(this, this, viewModel)
        presenter.onAttach()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.loginButton.setOnClickListener { presenter.onClickLoginButton() }
        binding.forgetPasswordTextView.setOnClickListener { presenter.onClickForgetPasswordButton() }

        // The layout's binding expressions read the same LoginViewModel instance the presenter was
        // given in setup.
        binding.viewModel = viewModel

        setupActionBar(getString(R.string.login))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     * Resolves the string resource, then shows it through the String overload as a long toast.
     */
    override fun showMessage(messageResId: Int) = showMessage(getString(messageResId))

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showRouting() {
        startActivity(RoutingActivity.createIntent(this, Source(ScreenName.LOGIN)))
    }

    /**
     * Opens NorlaDexActivity with the given mail address.
     */
    override fun showResetPasswordScreen(mailAddress: String) {
        startActivity(NorlaDexActivity.createIntent(this, mailAddress))
    }
}
