/*
 * Signs a user in with email and password. The login button reads both fields, and login checks
 * them with validateForm, shows a loading state, starts a Firebase email sign-in and hands the
 * pending task to AuthManager.reLogin. On the Firebase token callback it drops the cached user id,
 * name and profile image URL and saves the new email and password. After the app login succeeds,
 * or fails once that token was already obtained, it moves to RoutingActivity. An earlier failure
 * clears the loading state and shows the message. Tapping the create-account area opens
 * CreateAccountActivity.
 */
package net.garvalor.norlalia.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import net.garvalor.norlalia.R
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ActivityLoginBinding
import net.garvalor.norlalia.util.NorlaliaLogger
import net.garvalor.norlalia.util.NorlaliaPreferenceHelper
import net.garvalor.norlalia.util.NorlaliaPreferenceKey
import net.garvalor.norlalia.util.set
import net.garvalor.norlalia.view.InfoView

public class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceData: Bundle?) {
        super.onCreate(savedInstanceData)
        binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)

        binding.createAccountContainer.setOnClickListener { startActivity(Intent(this, CreateAccountActivity::class.java)) }
        binding.loginButton.setOnClickListener {
            this@LoginActivity.login(binding.mailAddressEditText.text.toString(), binding.passwordEditText.text.toString())
        }

        setupActionBar(getString(R.string.account_settings))
    }

    private fun login(email: String, password: String) {
        NorlaliaLogger.d("signIn:$email", TAG)
        // Empty fields return here, so no sign-in task is started and the loading view is never
        // shown.
        if (!validateForm()) {
            return
        }

        binding.infoView.setType(InfoView.Type.Loading())

        // The sign-in is started here but not awaited; reLogin receives the task and drives the
        // callbacks below.
        val task: Task<AuthResult> = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        AuthManager.reLogin(task, object: AuthManager.LoginCallback {
            override fun successGetFirebaseToken(token: String) {
                // 今までのユーザー情報をクリア
                NorlaliaPreferenceHelper.clear(NorlaliaPreferenceKey.USER_ID)
                NorlaliaPreferenceHelper.clear(NorlaliaPreferenceKey.USER_NAME)
                NorlaliaPreferenceHelper.clear(NorlaliaPreferenceKey.USER_PROFILE_IMAGE_URL)
                // Saved only after the Firebase step succeeds, so a failed sign-in leaves the
                // previously stored email and password in place.
                NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.MAIL_ADDRESS] = email
                NorlaliaPreferenceHelper.pref[NorlaliaPreferenceKey.PASSWORD] = password
            }

            override fun successNorlaliaLogin(token: String) {
                // Firebaseログイン成功、Dotpictのtokenが取れたので画面遷移する
                Toast.makeText(this@LoginActivity, getString(R.string.succeeded_to_login), Toast.LENGTH_SHORT).show()
                startActivity(RoutingActivity.createIntent(this@LoginActivity))
            }

            override fun error(message: String, successGetFirebaseToken: Boolean) {
                // When the Firebase step already passed, an app-login error is handled exactly
                // like successNorlaliaLogin, so the user still moves on to RoutingActivity.
                if (successGetFirebaseToken) {
                    Toast.makeText(this@LoginActivity, getString(R.string.succeeded_to_login), Toast.LENGTH_SHORT).show()
                    startActivity(RoutingActivity.createIntent(this@LoginActivity))
                } else {
                    binding.infoView.setType(InfoView.Type.None())
                    Toast.makeText(this@LoginActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Validates both fields without stopping early, so each empty field shows Required. and each
     * filled one has its error cleared; it returns false if either field is empty.
     */
    private fun validateForm(): Boolean {
        var valid = true

        if (TextUtils.isEmpty(binding.mailAddressEditText.text.toString())) {
            binding.mailAddressTextInputLayout.setError("Required.")
            valid = false
        } else {
            binding.mailAddressTextInputLayout.setError(null)
        }

        if (TextUtils.isEmpty(binding.passwordEditText.text.toString())) {
            binding.passwordTextInputLayout.setError("Required.")
            valid = false
        } else {
            binding.passwordTextInputLayout.setError(null)
        }

        return valid
    }

    companion object {
        /**
         * Built from CreateAccountActivity's class name; CreateAccountActivity also logs under
         * this TAG.
         */
        val TAG: String = CreateAccountActivity::class.java.simpleName
    }
}
