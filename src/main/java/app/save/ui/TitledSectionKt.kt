/*
 * Lays out a full-width header row with a title at the start and an optional caller-supplied slot
 * pushed to the far end.
 */
package app.save.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import button.ButtonTextStyles
import net.garvalor.norlalia.R

@Composable
fun TitledSection(
    title: String,
    content: @Composable () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the title carries the top padding, so the row's vertical centering places content()
        // against the padded title height.
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = colorResource(R.color.text_primary),
            style = ButtonTextStyles.style14,
        )
        // This spacer absorbs all free width, which keeps content() flush at the end whatever the
        // title's length.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        content()
    }
}
