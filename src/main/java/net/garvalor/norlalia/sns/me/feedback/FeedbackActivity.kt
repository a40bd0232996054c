/*
 * Shows the feedback form, which is bound to a form view model through data binding, and sends the
 * input through a second view model. Koin builds that view model from this activity and the form
 * model. The primary button calls doFeedback. The activity attaches itself as the view in onCreate
 * and detaches in onDestroy, and showError shows errors as toasts.
 */
package net.garvalor.norlalia.sns.me.feedback

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import app.databinding2.PrimaryButtonBaseBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.translate.ui.TranslateInputViewModel
import app.translate.ui.TranslateView
import app.translate.ui.TranslateViewModel
import textfield.onClick

class FeedbackActivity : AppCompatActivity(), TranslateView {

    private val formViewModel by viewModel<TranslateInputViewModel>()

    /**
     * Reading formViewModel inside the parameters block makes Koin resolve it before this view
     * model, so both share the same form instance.
     */
    private val viewModel: TranslateViewModel by viewModel {
        parametersOf(this, formViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: PrimaryButtonBaseBinding2 = DataBindingUtil.setContentView(this, R.layout.activity_inquiry)

        // The form view model is bound to the layout through data binding
        binding.lifecycleOwner = this
        binding.setViewModel(formViewModel)
        binding.primaryButton.onClick {
            // The form values come from formViewModel, which the view model got at creation.
            viewModel.doFeedback()
        }
        binding.imageView.onClick {
            onBackPressed()
        }
        // A view model kept across a rotation still points at the activity it was made with.
        viewModel.view = this
        viewModel.doOpenPage()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleanup runs while the view is still set, and the view is cleared afterward so the view
        // model no longer holds a destroyed activity.
        viewModel.onDestroy()
        viewModel.view = null
    }

    override fun showError(message: String) {
        Toast.makeText(this@FeedbackActivity, message, Toast.LENGTH_LONG).show()
    }
}
