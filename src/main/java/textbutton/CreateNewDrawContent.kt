/*
 * Builds the new-drawing setup screen as a stateless layout: it reads draw type, size, palette
 * thumbnail, title and colors from the view model and reports every tap through the callbacks it
 * receives, never changing the view model itself. An outer column splits into a top section and a
 * bottom section. The top section stacks the header, the type selector, the size section and the
 * palette section, and the bottom section holds the create button. Size and palette can each be
 * changed from two places, the section button and the tappable value below it, and both routes
 * call the same callback.
 */
package textbutton

import android.graphics.BitmapFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.ButtonSize
import app.save.ui.SectionHeader
import app.save.ui.TitleButton
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType

@Composable
fun CreateNewDrawContent(
    viewModel: CreateNewDrawViewModel,
    onClickNavigationBack: () -> Unit,
    onSelectDrawType: (DrawType) -> Unit,
    onClickChangeSize: () -> Unit,
    onClickChangePalette: () -> Unit,
    onClickCreateWork: () -> Unit,
) {
    // SpaceBetween with full height pins the settings block to the top and the create button to
    // the bottom, whatever space is left between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.background_white_gray)),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            SectionHeader(
                title = stringResource(R.string.new_canvas),
                iconRes = R.drawable.ic_back,
                onClick = onClickNavigationBack,
            )
            TitleBar(
                title = stringResource(R.string.select_type),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.background_white))
                    .padding(start = 20.dp, top = 24.dp, bottom = 24.dp)
            ) {
                // At most one of the two type buttons receives enabled = true, the one equal to
                // the current drawType; tapping either only forwards the type, so the highlight
                // moves only once the caller updates drawType.
                TextButton(
                    stringResource(R.string.canvas),
                    enabled = viewModel.drawType.value == DrawType.CANVAS,
                    onClick = {
                        onSelectDrawType(DrawType.CANVAS)
                    },
                )
                Spacer(modifier = Modifier.width(24.dp))
                TextButton(
                    stringResource(R.string.animation),
                    enabled = viewModel.drawType.value == DrawType.ANIMATION,
                    onClick = {
                        onSelectDrawType(DrawType.ANIMATION)
                    },
                )
            }
            ActionButtonSection(
                title = stringResource(R.string.size),
                buttonText = stringResource(R.string.change_size),
                onClickButton = onClickChangeSize,
                modifier = Modifier.fillMaxWidth(),
            )
            // The displayed size row is itself clickable and calls the same onClickChangeSize as
            // the section button above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.background_white))
                    .clickable { onClickChangeSize() }
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            ) {
                val size = viewModel.drawSize.value

                // Renders width and height with an x between them, so a 640 by 480 size shows as
                // 640 x 480.
                Text(
                    text = "${size.width} x ${size.height}",
                    color = colorResource(R.color.text_primary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            ActionButtonSection(
                title = stringResource(R.string.palette),
                buttonText = stringResource(R.string.change_palette),
                onClickButton = onClickChangePalette,
                modifier = Modifier.fillMaxWidth(),
            )
            // Falls back to a bundled image while no palette thumbnail is available
            val bitmap = viewModel.thumbnail.value
                ?: BitmapFactory.decodeResource(
                    LocalContext.current.resources,
                    R.drawable.sapoko_fine
                )

            // The thumbnail, palette title and colors are drawn together, and tapping this block
            // starts the palette change just as the section button does.
            renderThumbnail(
                thumbnailBitmap = bitmap,
                title = viewModel.title.value,
                colors = viewModel.colors.value,
                modifier = Modifier.clickable { onClickChangePalette() },
            )
        }
        // Kept outside the top column so SpaceBetween can place it at the screen bottom on its own
        // white background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.background_white))
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
        ) {
            TitleButton(
                title = stringResource(R.string.create),
                buttonSize = ButtonSize.L(),
                onClick = onClickCreateWork,
            )
        }
    }
}
