/*
 * Builds the top bar from two layers in a fixed-height Box. A TopAppBar with no title supplies the
 * leading slot, the actions and the background colour. A full-size Column drawn over it holds the
 * title and the optional subtitle. Because the text is not in the bar's own title slot, its
 * centring ignores the width of the navigation icon and the actions.
 */
package app.save.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R

/**
 * A 56dp bar with the title (and the subtitle under it, if any) centred across the full width. The leading slot is either closeButton
 * or, when navigationIconResId is set, an icon button that calls onClickNavigationIcon.
 */
@Composable
fun NorlaliaToolbar(
    title: String,
    subtitle: String = "",
    @DrawableRes navigationIconResId: Int = 0,
    actions: @Composable RowScope.() -> Unit = emptyToolbarContent,
    onClickNavigationIcon: () -> Unit = NoOpAction,
    closeButton: @Composable () -> Unit = emptyContent,
) {
    Box(modifier = Modifier.height(56.dp)) {
        // The title slot is left empty so the bar draws no text of its own; the Column below
        // supplies it.
        TopAppBar(
            title = emptyContent,
            navigationIcon = {
                if (navigationIconResId > 0) {
                    // Reached only when navigationIconResId is positive; the default 0 falls
                    // through to closeButton.
                    IconButton(onClick = onClickNavigationIcon) {
                        IconContent(resId = navigationIconResId)
                    }
                } else {
                    closeButton()
                }
            },
            actions = actions,
            backgroundColor = colorResource(R.color.toolbar_background),
            elevation = 0.dp
        )
        // Declared after TopAppBar, so it is drawn on top; it fills the 56dp Box and centres its
        // text both ways.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = title, color = colorResource(R.color.text_black), fontSize = 14.sp, fontWeight = FontWeight.W700)
            // With the default empty subtitle only the title is shown, still centred vertically.
            if (subtitle.isNotEmpty()) {
                Text(text = subtitle, color = colorResource(R.color.text_secondary), fontSize = 11.sp)
            }
        }
    }
}
