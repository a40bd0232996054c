/*
 * Renders the screen in the IDE preview with a fresh view model in its default state and no-op
 * callbacks.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun AnniversaryCountDownPreview() {
    AnniversaryCountDownScreen(
        viewModel = AnniversaryCountDownViewModel(),
        onClickBack = {},
        onClickMenu = {},
        onClickDrawWork = {},
        onClickWork = {}
    )
}
