/*
 * Converts density-independent pixels to physical pixels by multiplying by the display density of
 * the receiver's resources. Each receiver type has a Float overload and an Int overload, and the
 * Int overloads truncate toward zero instead of rounding.
 */
@file:JvmName("ContextExtensionsKt")

package net.garvalor.norlalia.extension

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

fun Context.dp(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

/**
 * Example: 3 dp at density 2.625 gives 7.875, which is returned as 7.
 */
fun Context.dp(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

fun Fragment.dp(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun Fragment.dp(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

fun AppCompatActivity.dp(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun AppCompatActivity.dp(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

fun View.dp(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun View.dp(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

/**
 * Density comes from the held item view, since a ViewHolder has no resources of its own.
 */
fun RecyclerView.ViewHolder.dp(dp: Float): Float {
    return dp * itemView.resources.displayMetrics.density
}

fun RecyclerView.ViewHolder.dp(dp: Int): Int {
    return (dp * itemView.resources.displayMetrics.density).toInt()
}
