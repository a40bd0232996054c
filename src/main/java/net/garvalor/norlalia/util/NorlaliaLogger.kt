/*
 * Logger facade with level-style method names; among them, only e passes anything on, sending the
 * throwable to Crashlytics as a logged exception.
 */
package net.garvalor.norlalia.util

import com.crashlytics.android.Crashlytics

object NorlaliaLogger {
    fun d(message: String, tag: String? = null) {

    }

    fun e(throwable: Throwable, tag: String? = null) {
        Crashlytics.logException(throwable)
    }

    fun w(message: String, tag: String? = null) {

    }

    fun w(throwable: Throwable, tag: String? = null) {

    }
}
