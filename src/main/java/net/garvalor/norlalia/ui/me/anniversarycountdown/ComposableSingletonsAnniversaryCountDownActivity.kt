package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import net.garvalor.norlalia.R

/**
 * Shared composable lambdas of the anniversary count-down screen: an empty slot, the back icon and the menu icon.
 */
object `ComposableSingletons$AnniversaryCountDownActivityKt` {
    internal var `lambda-1`: @Composable () -> Unit = {}

    /**
     * The icon has a null content description, so screen readers skip it. Its tint comes from the
     * primary color resource.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = colorResource(R.color.primary)
        )
    }

    /**
     * Uses the same styling as the back icon, with the menu drawable.
     */
    internal var `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.request_menu),
            contentDescription = null,
            tint = colorResource(R.color.primary)
        )
    }
}
