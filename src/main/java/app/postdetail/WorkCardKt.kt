/*
 * Renders one work thumbnail as a clickable box, with the image at the bottom and optional
 * overlays stacked in its corners. Every overlay reads a MutableState from WorkCardState, so
 * changing those values redraws the card in place. Taps on the card go to onClick, and like
 * toggles are passed straight to onClickLike.
 */
package app.postdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.withPadding
import app.save.ui.DotResourceImage
import app.save.ui.DotImage
import app.save.ui.clickableRipple
import net.garvalor.norlalia.R

@Composable
internal fun workCard(
    viewModel: WorkCardState,
    onClick: () -> Unit,
    onClickLike: (Boolean) -> Unit
) {
    // The ripple click covers the whole box, overlays included, and the 1f padding leaves a thin
    // gap between neighbouring cards.
    Box(
        modifier = Modifier.clickableRipple(true) {
            onClick()
        }.withPadding(all = 1f).fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // This is the first child of the Box, so every overlay after it is drawn on top of the
        // image.
        DotImage(
            imageUrl = viewModel.imageUrl.value,
            modifier = Modifier.fillMaxSize()
        )
        // The like button appears only when isImagePaddingEnabled is true, whatever the like state
        // is.
        if (viewModel.isImagePaddingEnabled) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                // The offset moves the 64dp button 10dp right and 10dp down from the bottom-end
                // corner, so part of it hangs past the card edge.
                LikeButton(
                    modifier = Modifier
                        .size(64.dp)
                        .offset(x = 10.dp, y = 10.dp),
                    initialLiked = viewModel.isLiked.value,
                    enabled = viewModel.isEnabledLike.value,
                    onLikeStatusChanged = onClickLike
                )
            }
        }
        if (viewModel.animation.value) {
            // The animation icon sits top-end and the event icon sits top-start, so both can show
            // without overlapping.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
                DotResourceImage(
                    modifier = Modifier.size(16.dp),
                    resId = R.drawable.ic_animation_play
                )
            }
        }
        if (viewModel.joinedEvent.value) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                DotResourceImage(
                    modifier = Modifier.size(16.dp),
                    resId = R.drawable.ic_event_short
                )
            }
        }
    }
}
