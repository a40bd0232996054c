/*
 * Collects an email and password from a bound form, checks that neither is empty, then hands an
 * email credential to AuthManager.getCredential and reacts to its callbacks. The infoView shows a
 * loading state while the request runs. Getting a Firebase token stores the entered values, and a
 * later Norlalia login sends the user on to RoutingActivity. A failure after the token was
 * obtained also leads to RoutingActivity, while a failure before it clears the loading state and
 * shows the message.
 */
package net.garvalor.norlalia.createAccount

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.google.firebase.auth.EmailAuthProvider
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ActivityCreateAccountBinding
import net.garvalor.norlalia.login.LoginActivity
import net.garvalor.norlalia.util.NorlaliaLogger
import net.garvalor.norlalia.util.NorlaliaPreferenceHelper
import net.garvalor.norlalia.util.NorlaliaPreferenceKey
import net.garvalor.norlalia.util.set
import net.garvalor.norlalia.view.InfoView

class CreateAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here before the click listener or validateForm touch it,
        // since reading a lateinit property before assignment throws.
        binding = DataBindingUtil.setContentView<ActivityCreateAccountBinding>(this, R.layout.activity_create_account)

        // Both fields are read at click time, so each tap submits whatever they hold at that
        // moment.
        binding.createAccountButton.setOnClickListener {
            createAccount(
                    binding.mailAddressEditText.text.toString(),
                    binding.passwordEditText.text.toString())
        }

        setupActionBar(getString(R.string.create_account))
    }

    private fun createAccount(email: String, password: String) {
        NorlaliaLogger.d("createAccount:" + email, LoginActivity.TAG)
        // validateForm has already marked every empty field, so nothing is sent and the loading
        // state is never shown for an incomplete form.
        if (!validateForm()) {
            return
        }

        binding.infoView.type = InfoView.Type.Loading()

        AuthManager.getCredential(
                EmailAuthProvider.getCredential(email, password),
                object : AuthManager.LoginCallback {
                    // Only storage happens here; navigation waits for successNorlaliaLogin or
                    // error.
                    override fun successGetFirebaseToken(token: String) {
                        NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.MAIL_ADDRESS] = email
                        NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.PASSWORD] = password
                    }

                    override fun successNorlaliaLogin(token: String) {
                        Toast.makeText(this@CreateAccountActivity, getString(R.string.succeeded_to_create_account), Toast.LENGTH_SHORT).show()
                        startActivity(RoutingActivity.createIntent(this@CreateAccountActivity))
                    }

                    // The flag says whether the Firebase token step had succeeded before the
                    // failure; if it had, the account counts as created and the user is routed on
                    // as in successNorlaliaLogin, and the error message is not shown.
                    override fun error(message: String, successGetFirebaseToken: Boolean) {
                        if (successGetFirebaseToken) {
                            Toast.makeText(this@CreateAccountActivity, getString(R.string.succeeded_to_create_account), Toast.LENGTH_SHORT).show()
                            startActivity(RoutingActivity.createIntent(this@CreateAccountActivity))
                        } else {
                            // Only this branch resets infoView to None, leaving the form usable
                            // for another attempt.
                            binding.infoView.type = InfoView.Type.None()
                            Toast.makeText(this@CreateAccountActivity, message, Toast.LENGTH_SHORT).show()

                        }
                    }
                })
    }

    private fun validateForm(): Boolean {
        // Both checks always run instead of returning early, so each field's error is set or
        // cleared on every call; for example, email "a@b" with an empty password clears the email
        // error, sets the password error to "Required." and returns false.
        var valid = true

        if (TextUtils.isEmpty(binding.mailAddressEditText.text.toString())) {
            binding.mailAddressTextInputLayout.error = "Required."
            valid = false
        } else {
            binding.mailAddressTextInputLayout.error = null
        }

        if (TextUtils.isEmpty(binding.passwordEditText.text.toString())) {
            binding.passwordTextInputLayout.error = "Required."
            valid = false
        } else {
            binding.passwordTextInputLayout.error = null
        }

        return valid
    }

    companion object {
        val TAG = "CreateAccountActivity"
    }
}
