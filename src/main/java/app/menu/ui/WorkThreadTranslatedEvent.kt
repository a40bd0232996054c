/*
 * Builds the analytics event recorded when a thread is translated, with the thread id and source
 * screen as string extras.
 */
package app.menu.ui

import android.os.Bundle
import androidx.activity.ScreenNameCodes
import analytics.ScreenSource
import analytics.TrackingEvent

class WorkThreadTranslatedEvent(threadId: Int, source: ScreenSource) : TrackingEvent {
	override val name: String = "work_thread_translated"
	override val extras: Bundle

	init {
		extras = Bundle().also {
			it.putString("thread_id", threadId.toString())
			it.putString("screen_name", ScreenNameCodes.value(source.screenId))
		}
	}
}
