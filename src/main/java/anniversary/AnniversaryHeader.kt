/*
 * Draws the anniversary header from an AnniversaryHeaderViewModel. It stacks a banner image with
 * the profile picture overlapping its lower edge, then a row with the year count between two
 * labels, then a congratulations or countdown line, and last a line that carries the year count.
 * The view model's isAnniversaryDay picks both the banner URL and the countdown text, so the two
 * always switch together.
 */
package anniversary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.aspectRatio
import net.garvalor.norlalia.R
import app.save.ui.DotImage

@Composable
fun AnniversaryHeader(viewModel: AnniversaryHeaderViewModel) {
    // The celebration banner is used on the day itself and the countdown banner on every other
    // day.
    val backgroundUrl = if (viewModel.isAnniversaryDay) {
        "https://images.example/app/anniversary/anniversary_celebration_header_v2.png"
    } else {
        "https://images.example/app/anniversary/anniversary_count_down_header_v2.png"
    }

    Column(
        modifier = Modifier.background(colorResource(R.color.mono00), RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The profile image overlaps the bottom of the header image
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy((-16).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An aspect ratio of 2 makes the banner half as tall as it is wide, for example 180 dp
            // tall on a 360 dp wide screen.
            DotImage(
                imageUrl = backgroundUrl,
                modifier = Modifier.fillMaxWidth().aspectRatio(2f)
            )

            // Because the column spacing is -16 dp, the top quarter of this 64 dp image sits over
            // the banner.
            DotImage(
                imageUrl = viewModel.profileImageUrl,
                modifier = Modifier
                    .size(
                        64.dp
                    )
            )
        }

        // Bottom alignment lines the 24 sp labels up with the base of the 48 sp year count, and
        // their 5 dp bottom padding lifts them slightly off that edge.
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = stringResource(R.string.registered_norlalia),
                modifier = Modifier.padding(bottom = 5.dp),
                color = colorResource(R.color.text_primary),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // The year count is shown large and in the primary color, between the two labels.
            Text(
                text = viewModel.yearCount.toString(),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = colorResource(R.color.primary),
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = stringResource(R.string.anniversary),
                modifier = Modifier.padding(bottom = 5.dp),
                color = colorResource(R.color.text_primary),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // untilDays is read only when it is not the anniversary day, where it fills the
        // placeholder of the days-until string.
        val untilText = if (viewModel.isAnniversaryDay) {
            stringResource(R.string.congratulations)
        } else {
            stringResource(R.string.days_until_anniversary, viewModel.untilDays)
        }
        Text(
            text = untilText,
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(R.color.text_primary),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )

        // yearCount is passed as this string's format argument.
        Text(
            text = stringResource(R.string.just_anniversary_day_text, viewModel.yearCount),
            modifier = Modifier.padding(top = 24.dp),
            color = colorResource(R.color.text_primary),
            fontSize = 14.sp,
        )
    }
}
