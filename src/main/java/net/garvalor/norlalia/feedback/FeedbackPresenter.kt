/*
 * Drives feedback submission. Setup stores the view, navigator and view model. A click posts the
 * view model's text through FeedbackService, and the result resets loading and shows a message.
 * onDetach drops requests that are still pending.
 */
package net.garvalor.norlalia.feedback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.domain.service.FeedbackService

class FeedbackPresenter(
        private val feedbackService: FeedbackService
) : FeedbackContract.Presenter {
    /**
     * These lateinit fields throw if onClickFeedbackButton runs before setup.
     */
    private lateinit var view: FeedbackContract.View
    private lateinit var navigator: FeedbackContract.Navigator
    private lateinit var viewModel: FeedbackViewModel

    private val disposables = CompositeDisposable()

    override fun setup(view: FeedbackContract.View, navigator: FeedbackContract.Navigator, viewModel: FeedbackViewModel) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
    }

    override fun onDetach() {
        disposables.clear()
    }

    override fun onClickFeedbackButton() {
        viewModel.loading = true

        // Callbacks are moved to the main thread because they change bound view model state and
        // show a toast.
        disposables.add(feedbackService.postFeedback(viewModel.text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewModel.loading = false
                            navigator.finish()
                            view.showMessage(R.string.inquiry_feedback_succeeded)
                        },
                        {
                            // Resetting loading lets the button be enabled again, since its
                            // enabled state requires loading to be false.
                            viewModel.loading = false
                            view.showMessage(R.string.error_server)
                        }
                )
        )
    }
}
