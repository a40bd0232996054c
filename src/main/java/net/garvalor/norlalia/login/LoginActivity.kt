/*
 * Hosts the login screen. It builds a Dagger component to inject the presenter, then passes itself
 * to the presenter as both view and navigator. It also passes a view model that it shares with the
 * data-bound layout, and it forwards login button clicks to the presenter. The presenter reports
 * back through showMessage and showRouting, while the create-account area opens its screen
 * directly without going through the presenter.
 */
package net.garvalor.norlalia.login

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast

import javax.inject.Inject

import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.createAccount.CreateAccountActivity
import net.garvalor.norlalia.databinding.ActivityLoginBinding
import net.garvalor.norlalia.di.ApplicationModule

class LoginActivity : BaseActivity(), LoginContract.View, LoginContract.Navigator {
    companion object {
        val TAG: String = CreateAccountActivity::class.java.simpleName
    }

    private val viewModel = LoginViewModel()
    private lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var presenter: LoginContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before setup and onAttach, because the presenter is lateinit and
        // would throw if it were used uninjected.
        val component = DaggerLoginActivityComponent.builder()
            .applicationModule(ApplicationModule(application))
            .build()
        component.inject(this)

        presenter.setup(this, this, viewModel)
        presenter.onAttach()

        binding =
            DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)

        binding.createAccountContainer.setOnClickListener {
            val i = Intent(this@LoginActivity, CreateAccountActivity::class.java)
            startActivity(i)
        }

        binding.loginButton.setOnClickListener { v ->
            presenter.onClickLoginButton()
        }
        // Binding the same viewModel instance that the presenter holds lets typed credentials and
        // loading state pass between layout and presenter.
        binding.viewModel = viewModel

        setupActionBar(getString(R.string.account_settings))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun showMessage(messageResId: Int) {
        // Resolves the resource to text, so both overloads end in the same long toast.
        showMessage(getString(messageResId))
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showRouting() {
        startActivity(RoutingActivity.createIntent(this))
    }
}
