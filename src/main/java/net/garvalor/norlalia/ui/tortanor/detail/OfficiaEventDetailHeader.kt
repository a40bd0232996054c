/*
 * Lays out the top of the event detail screen as one centred, padded column. It shows a full-width
 * banner loaded from the URL in TortaNorDetailHeaderViewModel, a join button and a fixed-size
 * local pixel-art image, with spacers setting the gaps. The join tap goes straight to the caller's
 * onClickJoin, so the header keeps no state of its own. A preview renders it with a sample URL.
 */
package net.garvalor.norlalia.ui.tortanor.detail

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.LocalPixelartImage
import net.garvalor.norlalia.component.compose.PixelartImage
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

@Composable
fun TortaNorDetailHeader(
    viewModel: TortaNorDetailHeaderViewModel,
    onClickJoin: () -> Unit,
) {
    // No bottom padding is set here; the trailing 8.dp spacer supplies the gap below the last
    // image.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
    ) {
        PixelartImage(
            url = viewModel.bannerImageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7297298f),
        )
        Spacer(modifier = Modifier.height(16.dp))
        NorlaliaButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = stringResource(R.string.join),
            textSize = 16.sp,
            onClick = onClickJoin,
        )
        Spacer(modifier = Modifier.height(24.dp))
        LocalPixelartImage(
            modifier = Modifier
                .width(277.dp)
                .height(30.dp),
            drawableRes = R.drawable.everyones_pixelart,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Preview only: the join callback does nothing.
 */
@Preview
@Composable
fun TortaNorHeaderPreview() {
    TortaNorDetailHeader(
        viewModel = TortaNorDetailHeaderViewModel(
            "https://images.example/official_events/banner/Film_ja.gif"
        ),
        onClickJoin = {}
    )
}
