/*
 * Renders a premium upsell screen in Compose: a toolbar at the top, a scrollable middle region and
 * a purchase bar fixed at the bottom. The scrollable region holds a header image, a list of
 * feature entries, a restore button and optional error text. PremiumContent reads the price and
 * error strings from the view model's Compose state, so writing those states recomposes the
 * screen. The close, purchase and restore actions come in as callbacks and run only on their
 * clicks. FeatureItem draws one titled entry and is reused for every feature in the list.
 */
package premium

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import net.garvalor.norlalia.component.compose.NorlaliaToolbar
import app.save.ui.TextButton
import net.garvalor.norlalia.R

/**
 * Draws one feature as a shaded title band with its description 12dp below it, both inset 20dp
 * horizontally.
 */
@Composable
fun FeatureItem(
    title: String,
    description: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Padding comes before background, so the shaded band is inset 20dp on each side rather
        // than spanning the full width. The fixed 32dp height gives a wrapping title no extra
        // room.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(horizontal = 20.dp)
                .background(colorResource(R.color.misc)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = colorResource(R.color.primary),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Text(
            text = description,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = colorResource(R.color.text_primary),
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}


@Composable
fun PremiumContent(
    viewModel: PremiumViewModel,
    onClickClose: () -> Unit,
    onClickPurchase: () -> Unit,
    onClickRestore: () -> Unit,
) {
    // The `by` delegates read the MutableState values during composition, so any write to these
    // states in the view model recomposes this function with the new text.
    val error by viewModel.errorMessage
    val errorDescription by viewModel.errorDetail
    val price by viewModel.price

    // Padding precedes background, so the 24dp margin stays unshaded. widthIn then caps the
    // content at 480dp before fillMaxWidth fills it. For example, an 800dp-wide window gives a
    // 480dp shaded column, while a 360dp window gives 312dp (360 minus 2 × 24).
    Column(
        Modifier
            .padding(24.dp)
            .background(colorResource(R.color.mono00))
            .widthIn(max = 480.dp)
            .fillMaxWidth()
    ) {
        NorlaliaToolbar(
            stringResource(R.string.norlalia_premium),
            navigationIconResourceId = R.drawable.ic_close,
            onClickNavigationIcon = onClickClose,
        )
        // Scrollable feature list and restore section
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The enclosing column's weight(1f) gives it the height left over after the toolbar
            // and the bottom purchase bar are measured. Everything from this image down to its
            // final spacer scrolls within that space while those two stay in place. A null
            // contentDescription marks the image as decorative for accessibility services.
            Image(painterResource(R.drawable.premium_header), contentDescription = null, modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.more_comfortable),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = colorResource(R.color.primary),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The nine entries are spaced 24dp apart and appear in the order written here.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                FeatureItem(
                    title = stringResource(R.string.remove_ads_title),
                    description = stringResource(R.string.remove_ads_description),
                )
                FeatureItem(
                    title = stringResource(R.string.rough_sketch_setting),
                    description = stringResource(R.string.rough_sketch_setting_description),
                )
                FeatureItem(
                    title = stringResource(R.string.Increase_layers_title),
                    description = stringResource(R.string.Increase_layers_description),
                )
                FeatureItem(
                    title = stringResource(R.string.create_from_image),
                    description = stringResource(R.string.create_from_image_description),
                )
                FeatureItem(
                    title = stringResource(R.string.copy_paste_another),
                    description = stringResource(R.string.copy_paste_another_description),
                )
                FeatureItem(
                    title = stringResource(R.string.more_animation_functions),
                    description = stringResource(R.string.more_animation_functions_description),
                )
                FeatureItem(
                    title = stringResource(R.string.more_color_functions),
                    description = stringResource(R.string.more_color_functions_description),
                )
                FeatureItem(
                    title = stringResource(R.string.more_draw_functions),
                    description = stringResource(R.string.more_draw_functions_description),
                )
                FeatureItem(
                    title = stringResource(R.string.more_sns_functions),
                    description = stringResource(R.string.more_sns_functions_description),
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            // Drawn as an outline, with a transparent background, a 2dp primary-colour border and
            // primary-colour text. The purchase button below uses TextButton's own defaults
            // instead.
            TextButton(
                modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 20.dp),
                title = stringResource(R.string.restore_purchase),
                fontSize = 16.sp,
                onClick = onClickRestore,
                backgroundColor = Color.Transparent,
                border = BorderStroke(2.dp, SolidColor(colorResource(R.color.primary))),
                contentColor = colorResource(R.color.primary),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.restore_purchase_description),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = colorResource(R.color.text_primary),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )

            // The whole error block, including errorDescription, shows only when errorMessage is
            // non-empty. For example, a detail string set while the message is still empty stays
            // hidden.
            if (error.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = error,
                    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                    color = colorResource(R.color.text_primary),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = errorDescription,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = colorResource(R.color.text_primary),
                    fontSize = 10.sp,
                )
            }

            // Keeps the last scrolled content 24dp clear of the purchase bar when scrolled to the
            // end.
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Fixed purchase area at the bottom
        Column(
            modifier = Modifier
                .background(colorResource(R.color.mono20), RectangleShape)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sits outside the scrolling region, so the purchase button stays visible at every
            // scroll position.
            TextButton(
                modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 20.dp),
                title = stringResource(R.string.subscribe_premium),
                fontSize = 16.sp,
                onClick = onClickPurchase,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Joins the monthly label, a space and the price. While price is still its empty
            // default, the line shows just the label and a trailing space; once price is set to
            // "$4.99", it reads as the label followed by " $4.99".
            Text(
                text = stringResource(R.string.monthly) + " " + price,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = colorResource(R.color.text_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
