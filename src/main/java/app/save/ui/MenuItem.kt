/*
 * Builds a menu row: a padded, full-width Row whose content is laid out in a RowScope and
 * vertically centred.
 */
package app.save.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One full-width row of a menu; the whole row takes the click. */
@Composable
fun MenuItem(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // clickableRipple is applied before padding, so the padding lies inside the clickable,
    // rippling area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableRipple(true, onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
