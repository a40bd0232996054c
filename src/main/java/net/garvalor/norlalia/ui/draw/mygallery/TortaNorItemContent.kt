/*
 * Composes the official-events section of a lazy list. It shows a label row whose load-more text
 * calls netaMoreItemsClickListener, then a fixed-ratio banner box. The banner image appears only
 * once tortaNorBannerImageUrl holds a non-empty string. Because that URL is a Compose State read
 * during composition, a later change recomposes the item and shows the image. Banner clicks go to
 * tortaNorClicked, and nothing happens while the presenter is null.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.compose.PixelartImage

internal class TortaNorItemContent(
    private val myGalleryPresenter: MyGalleryPresenter?,
    private val tortaNorBannerImageUrl: State<String>,
) {
    @Composable
    operator fun invoke(LazyItemScope: LazyItemScope) {
        MyGalleryLabelView(
            titleText = stringResource(R.string.official_events),
            loadMoreText = stringResource(R.string.look_past_official_events),
            onClickLoadMoreText = { myGalleryPresenter?.netaMoreItemsClickListener() }
        )
        // The box fills the width inside 24 dp of side padding and takes its height from the
        // ratio, so 370 dp wide gives about 214 dp tall. This space stays reserved even while the
        // URL is empty.
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .aspectRatio(
                    ratio = 1.7297298f
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The banner is shown only once its image URL is known
            if (tortaNorBannerImageUrl.value.length > 0) {
                // Clicks reach tortaNorClicked through both the clickable modifier and
                // onClickHandler.
                PixelartImage(
                    imageUrl = tortaNorBannerImageUrl.value,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = { myGalleryPresenter?.tortaNorClicked() }),
                        onClickHandler = { myGalleryPresenter?.tortaNorClicked() }
                )
            }
        }
    }
}
