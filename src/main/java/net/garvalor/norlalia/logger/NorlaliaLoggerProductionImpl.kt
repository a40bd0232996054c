/*
 * Routes logging to Firebase Crashlytics. Debug messages become log lines prefixed with the tag,
 * and both warnings and errors are recorded as non-fatal exceptions.
 */
package net.garvalor.norlalia.logger

import com.google.firebase.crashlytics.FirebaseCrashlytics

class NorlaliaLoggerProductionImpl : NorlaliaLogger {
    override fun d(tag: String, message: String) {
        FirebaseCrashlytics.getInstance().log("$tag: $message")
    }

    override fun w(tag: String, throwable: Throwable?) {
        // A null throwable is dropped, and the tag is never recorded for warnings or errors.
        throwable ?: return
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun e(tag: String, throwable: Throwable?) {
        throwable ?: return
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
