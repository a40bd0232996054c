/*
 * Draws a 56dp header bar. A TopAppBar with an empty title supplies the background, the optional
 * navigation icon and the actions. A full-size Column laid over it centres the title and the
 * optional subtitle across the whole box.
 */
package app.save.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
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
import button.IconButtonTextStyles
import net.garvalor.norlalia.R

@Composable
fun SectionHeader(title: String,
                  subtitle: String = "",
                  @DrawableRes iconRes: Int = 0,
                  actions: @Composable RowScope.() -> Unit = emptyToolbarContent,
                  onClick: () -> Unit = NoOpAction) {
    // The Column comes after the TopAppBar in the Box, so the text is drawn above the bar and
    // centred on the full width, not in the space between the icon and the actions.
    Box(modifier = Modifier.height(56.dp)) {
        TopAppBar(
            title = emptyContent,
            navigationIcon = {
                if (iconRes > 0) {
                    IconButton(
                        onClick = onClick
                    ) {
                        IconContent(resId = iconRes)
                    }
                }
            },
            actions = actions,
            backgroundColor = colorResource(R.color.toolbar_background),
            elevation = 0.dp
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = colorResource(R.color.text_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // An empty subtitle skips both the spacer and the second text, leaving the title alone
            // in the vertical centre.
            if (subtitle.isNotEmpty()) {
                Spacer(Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    color = colorResource(R.color.text_secondary),
                    style = IconButtonTextStyles.style12
                )
            }
        }
    }
}
