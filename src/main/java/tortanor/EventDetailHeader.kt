/*
 * Stacks a banner image, a join button and a fixed-size drawable in a full-width column, centered,
 * with spacers between them. The banner URL comes from the header view model. The button only
 * calls the callback it is given, so the caller decides what joining does.
 */
package tortanor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonSize
import net.garvalor.norlalia.R
import app.save.ui.DotImage
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.save.ui.TitleButton

@Composable
fun EventDetailHeader(viewModel: TortaNorDetailHeaderViewModel, onClickJoin: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The width-to-height ratio of 1.7297298 makes the banner's height follow the screen
        // width: at 360dp wide it is about 208dp tall.
        DotImage(viewModel.bannerImageUrl, Modifier.fillMaxWidth().aspectRatio(1.7297298f))
        Spacer(modifier = Modifier.height(16.dp))
        TitleButton(
            title = stringResource(id = R.string.join),
            buttonSize = ButtonSize.M(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            onClick = onClickJoin
        )
        Spacer(modifier = Modifier.height(24.dp))
        // A null content description means accessibility services skip this image.
        Image(
            painterResource(R.drawable.everyones_pixelart), null, Modifier.width(277.dp).height(30.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
