/*
 * Converts density-independent pixels to physical pixels by multiplying by the display density of
 * whatever resources each receiver reaches; the suffixed functions just delegate to the plain ones
 * for their receiver.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun View.dpToPx(dp: Float) = dp * resources.displayMetrics.density

fun AppCompatActivity.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

/**
 * Fragment resources come from its context, so calling this before the fragment is attached throws
 * IllegalStateException.
 */
fun Fragment.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

/**
 * Truncates toward zero, so 3 dp at density 2.625 gives 7.875 and returns 7.
 */
fun Context.dpToPxInt(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun View.dpToPxInt(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun Fragment.dpToPxInt(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun AppCompatActivity.dpToPxInt(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * Uses the item view's resources since a ViewHolder has none of its own.
 */
fun RecyclerView.ViewHolder.dpToPxInt(dp: Int): Int = (dp * itemView.resources.displayMetrics.density).toInt()

// The same conversions under the names that callers use for each receiver.
fun Context.dpToPxContext(dp: Float): Float = dpToPx(dp)

fun View.dpToPxView(dp: Float): Float = dpToPx(dp)

fun Fragment.dpToPxFragment(dp: Float): Float = dpToPx(dp)

fun Context.dpToPxIntContext(dp: Int): Int = dpToPxInt(dp)

fun View.dpToPxIntView(dp: Int): Int = dpToPxInt(dp)

fun Fragment.dpToPxIntFragment(dp: Int): Int = dpToPxInt(dp)

fun AppCompatActivity.dpToPxIntActivity(dp: Int): Int = dpToPxInt(dp)
