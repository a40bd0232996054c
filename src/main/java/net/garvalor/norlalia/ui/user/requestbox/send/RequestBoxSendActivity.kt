/*
 * Hosts the screen for sending a request to one user. It binds the layout to a view model that it
 * shares with a presenter supplied by Koin, and it forwards the send click and its lifecycle calls
 * to that presenter. The presenter takes its user from the launch intent, so callers start this
 * screen with the intent from createIntent.
 */
package net.garvalor.norlalia.ui.user.requestbox.send

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.databinding.ActivityRequestBoxSendBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.model.api.NorlaliaUser
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RequestBoxSendActivity : AppCompatActivity(), RequestBoxSendViewInput {

    private val viewModel = RequestBoxSendViewModel()
    /**
     * Resolved lazily on first access, which happens at presenter.onCreate() inside onCreate, once
     * the launch intent is readable.
     */
    private val presenter: RequestBoxSendPresenter by inject {
        parametersOf(
            intent.getParcelableExtra<NorlaliaUser>(EXTRA_KEY_USER),
            this,
            viewModel
        )
    }
    private lateinit var binding: ActivityRequestBoxSendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_box_send)
        // Without a lifecycle owner, the layout would not react to LiveData changes in the view
        // model.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.sendButton.setOnOneClickListener {
            presenter.onClickSend()
        }
        presenter.onCreate()
    }

    override fun onDestroy() {
        // Runs before super so the presenter drops its view reference and pending work while the
        // activity is still valid.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        NorlaliaToastView.show(binding.root, message)
    }

    companion object {
        private const val EXTRA_KEY_USER = "EXTRA_KEY_USER"

        fun createIntent(user: NorlaliaUser, context: Context): Intent {
            val intent = Intent(context, RequestBoxSendActivity::class.java)
            // The cast selects the Parcelable overload of putExtra; a user that is not Parcelable
            // throws ClassCastException here.
            intent.putExtra(EXTRA_KEY_USER, user as Parcelable)
            return intent
        }
    }
}
