/*
 * Draws the header block at the top of the anniversary works grid: a centred column with two lines
 * of text, a full-width call-to-action button and a section title led by a coloured accent bar. It
 * reads only two values from AnniversaryHeaderViewModel2, the anniversary-day flag and the posted
 * count. Button clicks go straight to the caller's onClickDrawPixelArt lambda, so the header
 * itself holds no state.
 */
package anniversary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.ButtonSize
import net.garvalor.norlalia.R
import app.save.ui.TitleButton

@Composable
fun AnniversaryHeader(
    viewModel: AnniversaryHeaderViewModel2,
    onClickDrawPixelArt: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Screen width in dp, read from the current configuration so that the button width below
    // follows the device width.
    val screenWidth = configuration.screenWidthDp.dp

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.mono00)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.the_works_posted_in_the_last_year),
            color = colorResource(id = R.color.text_primary),
            fontSize = 14.sp
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = R.string.posted_in_total_count, viewModel.postedWorkCount),
            color = colorResource(id = R.color.text_primary),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(24.dp))
        TitleButton(
            Modifier.width(width = minOf(320f, screenWidth.value - 48f).dp),
            if (viewModel.isAnniversaryDay) {
                stringResource(id = R.string.suggest_draw_memorial_work)
            } else {
                stringResource(id = R.string.suggest_draw_work_for_memorial_day)
            },
            // Primary colours are TitleButton's defaults.
            ButtonSize.L(),
            onClick = onClickDrawPixelArt
        )
        // The row fills the width so that the accent bar and title start at the left edge instead
        // of being centred by the parent column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp, bottom = 22.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Accent bar in front of the section title
            Box(
                modifier = Modifier
                    .width(6.dp)
                    .height(24.dp)
                    .background(colorResource(id = R.color.primary))
            )
            Text(
                modifier = Modifier.padding(start = 14.dp),
                text = stringResource(id = R.string.works_posted_in_the_last_year),
                color = colorResource(id = R.color.text_primary),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
