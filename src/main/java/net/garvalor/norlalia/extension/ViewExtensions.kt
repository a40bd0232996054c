/*
 * Ignores clicks that arrive within 1000 ms of the previous one.
 */
package net.garvalor.norlalia.extension

import android.os.SystemClock
import android.view.View

fun View.setOnOneClickListener(onClick: (View) -> Unit) {
    setOnClickListener {
        val previousClickTime = getTag(TAG_CLICK_LISTENER_BASE) as? Long ?: 0L
        // The time is stored even for ignored clicks, so steady fast tapping stays blocked.
        setTag(TAG_CLICK_LISTENER_BASE, SystemClock.elapsedRealtime())
        if (SystemClock.elapsedRealtime() - previousClickTime < 1000) {
            return@setOnClickListener
        }
        onClick(it)
    }
}

private const val TAG_CLICK_LISTENER_BASE = 123456789
