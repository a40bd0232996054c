/*
 * Holds reusable toolbar slot contents: no-op lambdas that serve as empty defaults, and a close
 * icon tinted with the primary color.
 */
package app.save.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R

internal val emptyToolbarContent: @Composable RowScope.() -> Unit = {}

internal val emptyContent: @Composable () -> Unit = {}

/**
 * A 54dp square with 16dp of padding on each side leaves 22dp for the icon; the null description
 * marks it as decorative for accessibility.
 */
private val closeIconToolbarContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.width(54.dp).height(54.dp).padding(16.dp),
        tint = colorResource(R.color.primary)
    )
}
