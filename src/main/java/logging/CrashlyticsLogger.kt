/*
 * Sends logged throwables and messages to Firebase Crashlytics; null throwables are dropped, and
 * messages go to the crash log as tag-prefixed lines.
 */
package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger : Logger {
	override fun logError(tag: String?, throwable: Throwable?) {
		if (throwable != null) FirebaseCrashlytics.getInstance().recordException(throwable)
	}

	override fun logWarning(tag: String?, throwable: Throwable?) {
		if (throwable != null) FirebaseCrashlytics.getInstance().recordException(throwable)
	}

	override fun logMessage(tag: String?, message: String) {
		// A null tag shows up as the text null.
		val line = "$tag: $message"
		FirebaseCrashlytics.getInstance().log(line)
	}
}
