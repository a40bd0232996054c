/*
 * Screen that shows a mail address prefilled from the launching intent and passes the typed
 * address to NorlaDexPresenter when the send button is pressed. The activity serves as both the
 * presenter's view and its navigator, so showMessage displays results as a long toast and the
 * inherited finish closes the screen.
 */
package net.garvalor.norlalia.ui.me.norladex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityNorlaDexBinding
import org.koin.android.ext.android.inject

class NorlaDexActivity : BaseActivity(),
    NorlaDexContract.View,
    NorlaDexContract.Navigator {
    private val presenter: NorlaDexPresenter by inject()
    private lateinit var binding: ActivityNorlaDexBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the click listener or presenter.onCreate can reach the presenter, whose view
        // and navigator are lateinit.
        presenter.setup(this, this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_password_reset_mail)

        val mailAddress = intent.getStringExtra(BUNDLE_KEY_MAIL_ADDRESS)
        // A missing or null extra shows as an empty field.
        binding.mailAddressEditText.setText(mailAddress ?: "")

        binding.sendAuthenticationMailButton.setOnClickListener {
            presenter.sendAuthenticationMailButtonClicked(
                binding.mailAddressEditText.text.toString()
            )
        }

        presenter.onCreate()
    }

    override fun onDestroy() {
        // The presenter goes first, so its pending subscriptions are cleared before the activity
        // goes away.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {

        private const val BUNDLE_KEY_MAIL_ADDRESS = "BUNDLE_KEY_MAIL_ADDRESS"

        fun createIntent(context: Context, mailAddress: String? = null): Intent {
            return Intent(context, NorlaDexActivity::class.java).apply {
                putExtra(BUNDLE_KEY_MAIL_ADDRESS, mailAddress)
            }
        }
    }
}
