/*
 * Tests feedback posting through TranslateViewModel, which Koin builds with a TranslateView that
 * records shown messages and finish calls, and with a TranslateInputViewModel that holds the text
 * and the loading state. On success the view model shows the success string and finishes. With the
 * server in maintenance it shows one error, does not finish, and clears loading. A second test
 * recreates FeedbackActivity and checks that the kept view model's view points to the new
 * activity.
 */
package app.translate.ui

import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.me.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppServer

/** The feedback screen's view model posts the typed text to the local API server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    @get:Rule val appServer = AppServer()
    private val server get() = appServer.server

    @Test
    fun sentFeedbackThanksAndClosesAndFailureKeepsTheForm() {
        AppKoin.signIn()
        // The form is shared with the view model: the test writes the text into it and reads
        // loading back from it.
        val form = TranslateInputViewModel()
        val shown = mutableListOf<String>()
        var finished = false
        val viewModel = AppKoin.get<TranslateViewModel>(object : TranslateView {
            override fun showError(message: String) { shown += message }
            override fun finish() { finished = true }
        }, form)
        form.text.value = "the bucket tool is great"
        viewModel.doFeedback()
        // The result arrives after doFeedback returns, so the test waits until the view has been
        // told something.
        AppKoin.waitUntil { shown.isNotEmpty() }
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.inquiry_feedback_succeeded)), shown)
        assertTrue(finished)
        assertFalse(form.loading.value!!)

        // A server failure shows an error and keeps the form; loading ends so the button works again.
        server.setMaintenance(true)
        // Reset so the second run's asserts see only that run's calls.
        shown.clear()
        finished = false
        viewModel.doFeedback()
        AppKoin.waitUntil { shown.isNotEmpty() }
        assertEquals(1, shown.size)
        assertFalse(finished)
        assertFalse(form.loading.value!!)
    }

    @Test
    fun theKeptViewModelReportsToTheRotatedFeedbackScreen() {
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        // recreate rebuilds the activity the way a configuration change does.
        val activity = controller.recreate().get()
        // The view must be the new activity and not the destroyed one.
        assertSame("the kept view model reports to the new screen", activity, activity.getViewModel<TranslateViewModel>().view)
        controller.pause().stop().destroy()
    }
}
