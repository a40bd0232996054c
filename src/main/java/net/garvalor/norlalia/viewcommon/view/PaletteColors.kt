/*
 * Hosts a PaletteColorsAndroidView in Compose, creating it once and copying colors, row count and
 * alignment into it on each recomposition.
 */
package net.garvalor.norlalia.viewcommon.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun PaletteColors(
    modifier: Modifier,
    colors: List<Int>,
    basicRowColorCount: Int,
    alignTop: Boolean
) {
    AndroidView({ PaletteColorsAndroidView(it) }, modifier) { view ->
        view.colors = colors
        view.basicRowColorCount = basicRowColorCount
        view.alignTop = alignTop
    }
}
