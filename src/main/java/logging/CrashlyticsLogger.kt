package logging

import ef.f_2
import if_.u_2

class CrashlyticsLogger : Logger2 {
	override fun logError(tag: String?, throwable: Throwable?) {
		// Null throwables are dropped, and the tag is never recorded.
		if (throwable != null) f_2.a().b(throwable)
	}

	override fun logWarning(tag: String?, throwable: Throwable?) {
		if (throwable != null) f_2.a().b(throwable)
	}

	override fun logMessage(tag: String?, message: String) {
		val crashlytics = f_2.a()
		// A null tag is rendered as the text "null".
		val line = "$tag: $message"
		// Queue the line for the crash log, stamped relative to the core's start time
		val core = crashlytics.a
		val elapsed = System.currentTimeMillis() - core.d
		val controller = core.g
		controller.e.a(u_2(controller, elapsed, line))
	}
}
