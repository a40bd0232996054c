/*
 * Lays out the top of a user event detail screen: optional image toggles, a square image, the
 * title with an optional tag, the author row, body text and a join button, then a section header
 * for participating works. Every shown value is read from a UserEventViewModel state, so writing
 * that state recomposes the matching part. Each click is forwarded to a lambda passed in by the
 * caller, which leaves all decisions to it.
 */
package app.userevent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonSize
import button.ButtonTextStyles
import button.IconButtonTextStyles
import app.save.ui.SectionHeader
import app.save.ui.DotImage
import app.save.ui.RoundRadioButton
import app.save.ui.RoundRadioButtonColors
import app.save.ui.TitleButton
import app.save.ui.clickableRipple
import net.garvalor.norlalia.R

/**
 * FlowRow is an experimental layout API, hence the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UserEventContent(
    viewModel: UserEventViewModel,
    onClickMainImage: () -> Unit,
    onClickTemplateImage: () -> Unit,
    onClickTag: () -> Unit,
    onClickUser: () -> Unit,
    onClickJoin: () -> Unit,
) {
    Column(modifier = Modifier) {
        Spacer(modifier = Modifier.height(8.dp))

        // Only this inner column gets the mono00 background and the 16/24 dp padding; the 8 dp
        // spacer above and the 24 dp spacer below sit outside it.
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.mono00))
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The toggle row and its 16 dp spacer are drawn only when showImages is true;
            // otherwise the image follows directly.
            if (viewModel.showImages.value) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each button's selected look comes only from its own flag in the view model;
                    // a click calls the handler and changes nothing here until that flag is
                    // written.
                    RoundRadioButton(
                        selected = viewModel.showMainImage.value,
                        text = stringResource(id = R.string.user_event_main_image),
                        onClick = onClickMainImage,
                        colors = RoundRadioButtonColors(
                            selectedBackgroundColor = colorResource(id = R.color.mono80),
                            unselectedBackgroundColor = colorResource(id = R.color.mono20),
                            selectedTextColor = colorResource(id = R.color.text_white),
                            unselectedTextColor = colorResource(id = R.color.text_secondary),
                        )
                    )
                    RoundRadioButton(
                        selected = viewModel.showTemplateImage.value,
                        text = stringResource(id = R.string.user_event_template_image),
                        onClick = onClickTemplateImage,
                        colors = RoundRadioButtonColors(
                            selectedBackgroundColor = colorResource(id = R.color.mono80),
                            unselectedBackgroundColor = colorResource(id = R.color.mono20),
                            selectedTextColor = colorResource(id = R.color.text_white),
                            unselectedTextColor = colorResource(id = R.color.text_secondary),
                        )
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // aspectRatio(1.0f) after fillMaxWidth makes the image a square as wide as the column,
            // e.g. 328 dp of width gives 328 dp of height.
            DotImage(
                imageUrl = viewModel.selectedImageUrl.value,
                modifier = Modifier.fillMaxWidth().aspectRatio(1.0f),
            )

            Spacer(modifier = Modifier.height(24.dp))

            // FlowRow moves the tag onto a new line when title and tag don't fit side by side.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = viewModel.title.value,
                    color = colorResource(id = R.color.text_primary),
                    style = ButtonTextStyles.style13,
                )
                // An empty tag hides the tag text entirely, so no lone "#" is shown; otherwise it
                // reads e.g. "#winter".
                if (viewModel.tag.value.isNotEmpty()) {
                    Text(
                        text = "#${viewModel.tag.value}",
                        modifier = Modifier.clickableRipple(
                            enabled = true,
                            onClick = onClickTag,
                        ),
                        color = colorResource(id = R.color.brand),
                        style = ButtonTextStyles.style13,
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The whole row, avatar and name together, is one click target for onClickUser.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableRipple(
                        enabled = true,
                        onClick = onClickUser,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DotImage(
                    imageUrl = viewModel.userImageUrl.value,
                    modifier = Modifier.width(24.dp).height(24.dp),
                )
                Spacer(modifier = Modifier.width(12.dp))

                Text(
                    text = viewModel.userName.value,
                    color = colorResource(id = R.color.text_primary),
                    style = ButtonTextStyles.style12,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Full width lets long body text wrap inside the padded column.
            Text(
                text = viewModel.body.value,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.text_primary),
                style = IconButtonTextStyles.style11,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Uses the L button size at full width; every tap goes to onClickJoin.
            TitleButton(
                title = stringResource(id = R.string.join),
                buttonSize = ButtonSize.L(),
                modifier = Modifier.fillMaxWidth(),
                onClick = onClickJoin,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The participating works header sits outside the padded column, after a 24 dp gap.
        SectionHeader(stringResource(id = R.string.participating_works))
    }
}
