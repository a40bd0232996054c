/*
 * Forwards each logger call to Android Log at the matching level.
 */
package net.garvalor.norlalia.logger

import android.util.Log

class NorlaliaLoggerDebugImpl : NorlaliaLogger {
    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun w(tag: String, throwable: Throwable?) {
        Log.w(tag, throwable)
    }

    override fun e(tag: String, throwable: Throwable?) {
        // Uses the throwable's message as the log text, logged together with its stack trace.
        Log.e(tag, throwable?.message, throwable)
    }
}
