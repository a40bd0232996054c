/*
 * Gives Java callers a static way to reach Float Context.dp.
 */
package net.garvalor.norlalia.extension

import android.content.Context

@Suppress("unused")
object ContextExtensions {

    @JvmStatic
    fun dp(context: Context, dp: Float): Float = context.dp(dp)
}
