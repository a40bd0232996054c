/*
 * Draws the general carousel card: a 320 by 160 dp tappable row split into a 160 dp square image
 * on the left and a 160 dp square text panel on the right. The panel stacks two full-size columns
 * in one box. The first holds a colored label at the top and the by-name at the bottom, and the
 * second centers the optional title and text over them. Tapping the by-name calls onClickUser;
 * tapping anywhere else calls onClickItem.
 */
package app.anniversary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.save.ui.DotImage
import app.save.ui.clickableRipple
import button.ButtonTextStyles
import button.IconButtonTextStyles
import net.garvalor.norlalia.R

@Composable
fun UserItem(
    viewModel: GeneralCarouselItemViewModel,
    onClickUser: () -> Unit,
    onClickItem: () -> Unit,
) {
    // The row's clickable covers the whole card, but the by-name Text carries its own clickable,
    // which takes the taps that land on it.
    Row(
        modifier = Modifier.clickableRipple(
            enabled = true,
            onClick = onClickItem
        )
            .width(320.dp)
            .height(160.dp)
            .background(colorResource(R.color.mono00)),
        horizontalArrangement = Arrangement.Start
    ) {
        DotImage(
            imageUrl = viewModel.imageUrl,
            modifier = Modifier
                .width(160.dp)
                .height(160.dp)
        )
        // Both Columns inside this box fill it, so the second is drawn over the first rather than
        // after it.
        Box(
            modifier = Modifier
                .width(160.dp)
                .height(160.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Label at the top left, user name at the bottom right
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The first padding leaves a 12 dp margin outside the colored background, and the
                // second adds 8 by 4 dp of color around the label text, so the chip is the label
                // plus that inner padding.
                Text(
                    text = viewModel.label,
                    modifier = Modifier
                        .padding(12.dp)
                        .background(viewModel.labelBackgroundColor)
                        .padding(
                            horizontal = 8.dp,
                            vertical = 4.dp,
                        ),
                    style = ButtonTextStyles.style12,
                    color = Color.White,
                )
                // Takes all the height left after the label, pushing the by-name box to the bottom
                // of the panel.
                Spacer(modifier = Modifier.weight(1f))
                // Full width with TopEnd alignment puts the name against the right edge.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    Text(
                        text = viewModel.byName,
                        modifier = Modifier
                            .clickableRipple(
                                enabled = true,
                                onClick = onClickUser
                            )
                            .padding(12.dp),
                        style = ButtonTextStyles.style12,
                        color = colorResource(R.color.text_primary),
                    )
                }
            }
            // Title and text centered over the same area
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // An empty title draws nothing, so the text alone sits at the vertical center.
                if (viewModel.title.count() > 0)
                    Text(
                        text = viewModel.title,
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonTextStyles.style16,
                        color = colorResource(R.color.text_primary),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                if (viewModel.text.count() > 0) {
                    // The 2 dp gap depends on the text, not the title, so it still appears above
                    // the text when there is no title.
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = viewModel.text,
                        modifier = Modifier.fillMaxWidth(),
                        style = IconButtonTextStyles.style13,
                        color = colorResource(R.color.text_secondary),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }
            }
        }
    }
}
