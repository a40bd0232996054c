/*
 * Shows a tooltip dialog fragment in a bare FragmentActivity and checks its text and its timed
 * self-dismissal. The first test reads the lines from the dialog's view tree, then advances the
 * main looper past the two-second duration and expects the fragment to be gone. The second moves
 * the activity to the background before the timer fires and checks that the dismissal neither
 * throws nor leaves the fragment behind.
 */
package tooltip

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset
import java.time.Duration

/**
 * The editor menus' help buttons: a tooltip shows its lines of text by the anchor and goes away by
 * itself after durationSeconds.
 */
@RunWith(RobolectricTestRunner::class)
class TooltipTest {
    @get:Rule val koinReset = KoinReset()

    /**
     * Collects every TextView's text depth-first in child order, looking inside nested groups, so
     * the lines come back in the order they sit in the layout.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap { i ->
        when (val child = group.getChildAt(i)) {
            is TextView -> listOf(child.text.toString())
            is ViewGroup -> texts(child)
            else -> emptyList()
        }
    }

    @Test
    fun showsItsLinesAndDismissesItselfAfterItsDuration() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The tooltip is anchored to a 40x40 rect at (10, 10), with an empty second list and a 2 s
        // duration.
        val tooltip = TooltipDialogFragment.newInstance(listOf("first", "second"), emptyList(), Rect(10, 10, 50, 50), durationSeconds = 2L)
        tooltip.show(activity.supportFragmentManager, "TooltipDialogFragment")
        // Idling runs the pending show transaction, so requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), texts(tooltip.requireView() as ViewGroup))

        // Three seconds of looper time pass the 2 s timer by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(activity.supportFragmentManager.findFragmentByTag("TooltipDialogFragment"))
    }

    @Test
    fun dismissesItselfWhileTheAppIsInTheBackground() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        TooltipDialogFragment.newInstance(listOf("first"), emptyList(), Rect(10, 10, 50, 50), durationSeconds = 2L)
            .show(activity.supportFragmentManager, "TooltipDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        // Saving instance state before stop puts the fragment manager in its saved state, where a
        // plain commit throws IllegalStateException; the timer fires after this point.
        controller.pause().saveInstanceState(Bundle()).stop()

        // What the timer throws (the app's handler would end the app) is kept here instead.
        var thrown: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown = e }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The thread's own handler is cleared so later code on this thread reports exceptions the
        // default way again.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertNull(thrown)
        assertNull(activity.supportFragmentManager.findFragmentByTag("TooltipDialogFragment"))
    }
}
