/*
 * Draws one tab per draw type and marks the tab whose position equals selectedTabIndex. Each click
 * action is remembered per callback and index, so recomposition reuses the same
 * DrawTypeSelectAction until either of them changes.
 */
package app.drawlist

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType

@Composable
fun DrawTypeTabs(
    selectedTabIndex: Int,
    onSelectDrawType: (DrawType) -> Unit,
) {
    // The label order must match DrawTypeSelectAction's mapping, with position 0 for canvas and 1
    // for animation.
    listOf(stringResource(R.string.canvas), stringResource(R.string.animation))
        .forEachIndexed { index, text ->
            Tab(
                selected = selectedTabIndex == index,
                onClick = remember(onSelectDrawType, index) { DrawTypeSelectAction(onSelectDrawType, index) },
                text = { Text(text) },
            )
        }
}
