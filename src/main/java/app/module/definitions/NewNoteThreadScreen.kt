/*
 * Draws one tappable row: a 48dp image loaded from the view model's imageUrl beside its title, on
 * a full-width mono00 background with 20dp padding. The row sits inside ClickableContent, which
 * receives the caller's onClick.
 */
package app.module.definitions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import button.ButtonTextStyles
import net.garvalor.norlalia.R
import app.save.ui.ClickableContent
import app.save.ui.DotImage

/**
 * Holds no state of its own. It only reads title and imageUrl, which are vals, so showing new text
 * or a new image needs a new view model instance.
 */
@Composable
fun ShowNewNoteThread(
    viewModel: NewNoteThreadViewModel,
    onClick: () -> Unit
) {
    ClickableContent(onClick) {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.mono00), RectangleShape)
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is fixed at 48dp. With the 10dp spacing, the title starts 58dp after the
            // left padding and is centred vertically against the image.
            DotImage(viewModel.imageUrl, modifier = Modifier.size(48.dp))
            Text(
                text = viewModel.title,
                color = colorResource(id = R.color.primary),
                style = ButtonTextStyles.style13
            )
        }
    }
}
