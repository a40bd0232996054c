/*
 * Draws a top bar whose navigation icon sits at the start while the title is centred across the
 * bar's full width. The app bar's own title slot stays empty. The text is drawn in a separate Row
 * stacked over the bar inside a Box, so the icon's width does not push the title off centre.
 * Tapping the icon calls the caller's callback, and the icon defaults to ic_back.
 */
package net.garvalor.norlalia.component.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R

@Composable
fun NorlaliaToolbar(
    title: String,
    @DrawableRes navigationIconResourceId: Int = R.drawable.ic_back,
    onClickNavigationIcon: () -> Unit,
) {
    // The 56dp height bounds the Row's fillMaxSize below, so the title centres vertically within
    // the bar's height.
    Box(
        modifier = Modifier.height(56.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onClickNavigationIcon) {
                    Icon(
                        painter = painterResource(navigationIconResourceId),
                        contentDescription = null,
                        tint = colorResource(R.color.primary),
                    )
                }
            },
            backgroundColor = colorResource(R.color.toolbar_background),
            elevation = 0.dp,
        )

        // Declared after the TopAppBar, so it is stacked on top of it.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = colorResource(R.color.text_black),
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
            )
        }
    }
}

@Composable
@Preview
fun NorlaliaToolbarPreview() {
    // Uses the default back icon and a click handler that does nothing.
    NorlaliaToolbar(
        title = "タイトル",
        onClickNavigationIcon = {}
    )
}
