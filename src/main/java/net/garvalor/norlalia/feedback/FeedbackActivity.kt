/*
 * Hosts the feedback screen. On creation it injects its view model and presenter through a Dagger
 * component, then hands itself to the presenter as both view and navigator. It binds the view
 * model to the layout and forwards button clicks to the presenter.
 */
package net.garvalor.norlalia.feedback

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import javax.inject.Inject
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityInquiryBinding

class FeedbackActivity : AppCompatActivity(), FeedbackContract.Navigator, FeedbackContract.View {

    @Inject
    lateinit var viewModel: FeedbackViewModel

    @Inject
    lateinit var presenter: FeedbackContract.Presenter

    private lateinit var binding: ActivityInquiryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection and presenter setup run before the layout is bound, so viewModel is already
        // initialized when it is assigned to the binding.
        DaggerFeedbackActivityComponent.builder()
                .build()
                .inject(this)
        presenter.setup(
                view = this,
                navigator = this,
                viewModel = viewModel
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry)
        binding.viewModel = viewModel
        binding.feedbackButton.setOnClickListener {
            presenter.onClickFeedbackButton()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's pending subscriptions, so no callback runs after destruction.
        presenter.onDetach()
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
    }
}
