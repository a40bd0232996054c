package textfield

import android.os.SystemClock
import android.view.View

/**
 * Click listeners that let one click through per second for each view (the time of the last
 * accepted click is kept in the view's tag 123456789), so a double tap does not open a menu twice.
 */
fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener { view ->
        val last = getTag(123456789) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - last >= 1000L) {
            setTag(123456789, SystemClock.elapsedRealtime())
            onClick(view)
        }
    }
}

fun View.onClick(onClick: (View) -> Unit) = setOnClick(onClick)

fun View.clicksWithinTimeframe(onClick: (View) -> Unit) = setOnClick(onClick)
