/*
 * Hosts the feedback screen. It binds a new FeedbackViewModel to the layout and sends taps on the
 * feedback button to the presenter. The back icon goes through normal back handling. It then
 * passes itself to the presenter as both view and navigator, and shows every message as a long
 * toast. The presenter comes from the Koin scope the first time it is used.
 */
package net.garvalor.norlalia.ui.feedback

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityInquiryBinding
import org.koin.android.ext.android.getKoinScope

class FeedbackActivity : AppCompatActivity(), FeedbackContract.Navigator, FeedbackContract.View {

    private val presenter: FeedbackPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<FeedbackPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = FeedbackViewModel()

        val binding = DataBindingUtil.setContentView<ActivityInquiryBinding>(
            this,
            R.layout.activity_inquiry
        )
        binding.viewModel = viewModel

        binding.feedbackButton.setOnClickListener { presenter.onClickFeedbackButton() }
        binding.backImageView.setOnClickListener { onBackPressed() }

        // This must run before presenter.onCreate and before any button tap, because the
        // presenter's view, navigator and viewModel are lateinit and would throw if read unset.
        presenter.setup(this, this, viewModel)
        presenter.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This disposes any in-flight feedback request, so its success or error callback never
        // reaches this destroyed activity.
        presenter.onDestroy()
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
