package textfield

import android.view.View
import toolmenu.DebouncedClickListener

/**
 * Click listeners that let one click through per second for each view (the guard lives in
 * DebouncedClickListener, variant 1), so a double tap does not open a menu twice.
 */
fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(1, this, onClick))
}

fun View.onClick(onClick: (View) -> Unit) = setOnClick(onClick)

fun View.clicksWithinTimeframe(onClick: (View) -> Unit) = setOnClick(onClick)
