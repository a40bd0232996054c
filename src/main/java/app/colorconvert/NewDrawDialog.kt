/*
 * Dialog for choosing the size of a new draw. It shows a toolbar with a close button above
 * DrawSizeDialog, which receives the message, the default, minimum and maximum sizes, and the
 * aspect lock.
 */
package app.colorconvert

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.save.ui.NorlaliaToolbar
import app.drawsize.DrawSizeDialog
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize

@Composable
fun NewDrawDialog(
    title: String,
    message: String,
    defaultDrawSize: DPDrawSize,
    minDrawSize: DPDrawSize,
    maxDrawSize: DPDrawSize,
    isAspectLocked: Boolean,
    onDismissRequest: () -> Unit,
    onClickOk: (DPDrawSize) -> Unit
) {
    // Dialog calls onDismissRequest on back press or a tap outside, which is the same callback the
    // close button uses.
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .border(1.dp, colorResource(id = R.color.mono80), RectangleShape)
                .background(colorResource(id = R.color.mono00)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NorlaliaToolbar(title = title, closeButton = {
                IconButton(onClick = onDismissRequest) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            })
            // The chosen width and height are wrapped into a DPDrawSize. This dialog does not
            // dismiss itself on OK, so hiding it is up to the caller's onClickOk.
            DrawSizeDialog(
                message, defaultDrawSize, minDrawSize, maxDrawSize,
                isAspectLocked, onOkClicked = { width, height ->
                    onClickOk(DPDrawSize(width, height))
                }
            )
        }
    }
}
