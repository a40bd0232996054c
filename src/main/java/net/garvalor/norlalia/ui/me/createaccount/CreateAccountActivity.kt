/*
 * Shows an email and password form and, on submit, checks that both fields are filled, then asks
 * the auth manager to link those credentials. While the request runs, the info view shows loading.
 * The result is handled on the main thread: success shows a toast and routes on, while failure
 * clears the loading state and shows the error's message. Subscriptions go into one disposable set
 * that is cleared when the activity is destroyed.
 */
package net.garvalor.norlalia.ui.me.createaccount

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.databinding.ActivityCreateAccountBinding
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.service.SettingService
import org.koin.android.ext.android.inject
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CreateAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateAccountBinding

    private val settingService: SettingService by inject()

    private val analytics: NorlaliaAnalytics by inject()

    private val logger: NorlaliaLogger by inject()

    private val authManager: AuthManager by inject()

    /**
     * Holds the link request's subscription so that onDestroy can drop it and its callbacks stop
     * reaching this activity's views.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.logScreenEvent(Screen.CreateAccount())

        // The binding must exist before the click listener below reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_account)

        // Field text is read at click time, so the latest input is submitted.
        binding.createAccountButton.setOnClickListener {
            val mailAddress = binding.mailAddressEditText.text.toString()
            val password = binding.passwordEditText.text.toString()
            createAccount(mailAddress, password)
        }

        setupActionBar(getString(R.string.protect_account))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun createAccount(mailAddress: String, password: String) {
        logger.d("createAccount:${mailAddress}", TAG)

        // Stops before any request when a field is empty; validateForm has already put the error
        // on that field.
        if (!validateForm()) {
            return
        }

        binding.infoView.type = InfoView.Type.Loading

        // observeOn moves both callbacks to the main thread, because each one updates views and
        // shows a toast.
        authManager.linkWithCredential(mailAddress, password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Toast.makeText(
                    this,
                    getString(R.string.protect_account_successful),
                    Toast.LENGTH_SHORT
                ).show()
                // Routes on, tagging the create-account screen as the source.
                startActivity(
                    RoutingActivity.createIntent(
                        this,
                        Source(ScreenName.CREATE_ACCOUNT)
                    )
                )
            }, { e ->
                binding.infoView.type = InfoView.Type.None
                // The loading state is cleared first so the form can be used again; the text shown
                // is the error's own message.
                Toast.makeText(
                    this,
                    (e as DomainException).message,
                    Toast.LENGTH_SHORT
                ).show()
            })
            .addTo(disposables)
    }

    /**
     * Checks both fields rather than stopping at the first, so each empty field gets its own error
     * and a filled one loses any old error. Example: an empty email with a filled password sets
     * only the email error and returns false.
     */
    private fun validateForm(): Boolean {
        var result = true

        if (TextUtils.isEmpty(binding.mailAddressEditText.text.toString())) {
            binding.mailAddressTextInputLayout.error = "Required."
            result = false
        } else {
            binding.mailAddressTextInputLayout.error = null
        }

        if (TextUtils.isEmpty(binding.passwordEditText.text.toString())) {
            binding.passwordTextInputLayout.error = "Required."
            result = false
        } else {
            binding.passwordTextInputLayout.error = null
        }

        return result
    }

    companion object {
        /**
         * Tag passed to the logger with this screen's messages.
         */
        private val TAG: String = CreateAccountActivity::class.java.canonicalName
    }
}
