/*
 * Logs tutorial analytics and closes the screen through the navigator. attach logs the screen and
 * start events, onPageSelected logs one screen event per page, and onClickOk finishes the activity
 * and logs completion.
 */
package net.garvalor.norlalia.ui.posttutorial

import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen

class PostTutorialPresenter(
    private val navigator: PostTutorialContract.Navigator,
    private val view: PostTutorialContract.View,
    private val viewModel: PostTutorialViewModel,
    private val analytics: NorlaliaAnalytics
) {

    private val disposables = CompositeDisposable()

    fun attach() {
        analytics.logScreenEvent(Screen.PostTutorial())
        analytics.logEvent(LogEvent.PostTutorialStarted())
    }

    fun detach() {
        disposables.clear()
    }

    /**
     * Positions outside 0 to 4 log nothing.
     */
    fun onPageSelected(position: Int) {
        when (position) {
            0 -> analytics.logScreenEvent(Screen.PostTutorial1())
            1 -> analytics.logScreenEvent(Screen.PostTutorial2())
            2 -> analytics.logScreenEvent(Screen.PostTutorial3())
            3 -> analytics.logScreenEvent(Screen.PostTutorial4())
            4 -> analytics.logScreenEvent(Screen.PostTutorial5())
        }
    }

    fun onClickOk() {
        // Must use superFinish because the activity ignores plain finish; the done event is logged
        // after the close is requested.
        navigator.superFinish()
        analytics.logEvent(LogEvent.PostTutorialDone())
    }

    companion object {
        val TAG: String = PostTutorialPresenter::class.java.canonicalName
    }
}
