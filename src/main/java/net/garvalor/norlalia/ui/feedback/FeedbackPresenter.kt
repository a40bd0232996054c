/*
 * Sends the user's feedback text and turns the result into UI updates. Callers must run setup
 * first, then onCreate, which logs the screen view. The click handler marks the view model as
 * loading and posts its text. It then handles the result on the main thread: success shows a fixed
 * message and finishes the screen, and failure clears loading. Each request subscription is added
 * to disposables, and onDestroy clears them.
 */
package net.garvalor.norlalia.ui.feedback

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.service.FeedbackService

class FeedbackPresenter(
    private val feedbackService: FeedbackService,
    private val analytics: NorlaliaAnalytics
) {
    private val disposables = CompositeDisposable()

    private lateinit var view: FeedbackContract.View
    private lateinit var navigator: FeedbackContract.Navigator
    private lateinit var viewModel: FeedbackViewModel

    fun setup(
        view: FeedbackContract.View,
        navigator: FeedbackContract.Navigator,
        viewModel: FeedbackViewModel
    ) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
    }

    fun onCreate() {
        analytics.logScreenEvent(Screen.Feedback())
    }

    fun onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // clicks.
        disposables.clear()
    }

    fun onClickFeedbackButton() {
        // This turns feedBackButtonEnabled false, which blocks a second submit while this request
        // is pending.
        viewModel.loading = true
        feedbackService
            .postFeedback(viewModel.text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewModel.loading = false
                    view.showMessage(R.string.inquiry_feedback_succeeded)
                    navigator.finish()
                }, {
                    viewModel.loading = false
                    // Other error types only reset loading and show nothing, and so does a
                    // DomainException whose message is null.
                    if (it is DomainException) {
                        it.message?.let(view::showMessage)
                    }
                }
            )
            .addTo(disposables)
    }
}
