/*
 * Lays out one settings line as a full-width, padded Row with both children centred vertically:
 * the label is weighted and the caller's control sits after it.
 */
package app.save.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R

/** A settings row: the label on the left, the given control on the right. */
@Composable
fun LabeledRow(title: String, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes the label take whatever width the control leaves, which pushes the
        // control to the right edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.text_primary),
        )
        content()
    }
}
