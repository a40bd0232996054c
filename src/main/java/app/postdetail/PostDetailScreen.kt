/*
 * Draws the detail view of one post as a single vertical column: an optional header, the work
 * image with an optional animation badge, up to three event rows, the title and tags, caption,
 * translated text, size and date, an author row, and finally the action bar. Content is read from
 * the `.value` fields of the given WorkViewModel, so the screen recomposes when those values
 * change. Every tap is passed out through one of the callback parameters, bound to the same view
 * model, and the screen writes no state of its own. Sections whose text is empty are skipped along
 * with the spacing above or below them.
 */
package app.postdetail

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.ButtonTextStyles
import button.IconButtonTextStyles
import app.save.ui.DotImage
import app.save.ui.DotResourceImage
import app.save.ui.clickableNoRipple
import app.save.ui.clickableRipple
import app.timeline.header.TimelineItemHeader
import app.timeline.header.TimelineItemHeaderViewModel
import app.ui2.SecondaryText
import kotlin.math.max
import net.garvalor.norlalia.R

/**
 * The opt-in is required because the title and tag line is laid out with FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PostDetailScreen(
    viewModel: WorkViewModel,
    onClickHeaderInfo: (headerViewModel: TimelineItemHeaderViewModel) -> Unit,
    onClickThumbnail: (postViewModel: WorkViewModel) -> Unit,
    onClickTortaNor: (postViewModel: WorkViewModel) -> Unit,
    onClickUserEvent: (postViewModel: WorkViewModel) -> Unit,
    onClickOdai: (postViewModel: WorkViewModel) -> Unit,
    onClickTag: (tag: String) -> Unit,
    onClickUser: (postViewModel: WorkViewModel) -> Unit,
    onClickComment: (postViewModel: WorkViewModel) -> Unit,
    onClickCommentCount: (postViewModel: WorkViewModel) -> Unit,
    onClickRepict: (postViewModel: WorkViewModel, isRepicted: Boolean) -> Unit,
    onClickRepictCount: (postViewModel: WorkViewModel) -> Unit,
    onClickLike: (postViewModel: WorkViewModel, isLiked: Boolean) -> Unit,
    onClickLikeCount: (postViewModel: WorkViewModel) -> Unit,
    onClickMenu: (postViewModel: WorkViewModel, imageRect: Rect) -> Unit,
) {
    Column(modifier = Modifier.background(colorResource(id = R.color.background_white))) {
        // With a header, the header supplies the top spacing. Without one, the 16dp spacer is
        // added only when the image is inset. That gives the padded image a 16dp gap on the top as
        // well as on each side. An edge-to-edge image stays flush with the top.
        viewModel.headerViewModel.also {
            if (it != null) {
                TimelineItemHeader(
                    viewModel = it,
                    onClick = { onClickHeaderInfo(it) },
                )
            } else {
                if (viewModel.isEnabledWorkImagePadding) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
        // The thumbnail box always spans the full width, and its height comes from the aspect
        // ratio, which is width divided by height. A ratio of 1.5 gives a height of two-thirds of
        // the width. A tall image at 0.5, or a null ratio, is raised to 1.0, so the box is never
        // taller than it is wide. The clickable modifier comes before the padding, so the touch
        // area also covers the 16dp insets.
        Box(
            modifier = Modifier
                .clickableRipple(true) {
                    onClickThumbnail(viewModel)
                }
                .padding(horizontal = if (viewModel.isEnabledWorkImagePadding) 16.dp else 0.dp)
                .fillMaxWidth()
                .aspectRatio(max(viewModel.imageAspectRatio.value ?: 1.0f, 1.0f)),
            contentAlignment = Alignment.TopEnd,
        ) {
            DotImage(
                viewModel.workImageUrl.value,
                modifier = Modifier.fillMaxSize(),
            )
            // Because the box aligns content TopEnd, the 48dp play badge sits in the top-right
            // corner over the image.
            if (viewModel.isVisibleAnimation.value) {
                DotResourceImage(
                    Modifier
                        .width(48.dp)
                        .height(48.dp),
                    R.drawable.ic_animation_play,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // This row and the two after it follow the same pattern. Each is drawn only when its
            // title is non-empty, and each brings its own trailing 8dp spacer, so no empty gap
            // remains when a row is skipped. The badge images are 16dp high with a fixed width per
            // drawable, and the titles are cut to one line with an ellipsis.
            if (viewModel.tortaNorTitle.value.isNotEmpty()) {
                Row(
                    modifier = Modifier.clickableRipple(true) {
                        onClickTortaNor(viewModel)
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DotResourceImage(
                        Modifier
                            .height(16.dp)
                            .width(91.dp),
                        R.drawable.ic_official_event,
                    )
                    Text(
                        text = viewModel.tortaNorTitle.value,
                        color = colorResource(R.color.text_primary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = IconButtonTextStyles.style14,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            if (viewModel.userEventTitle.value.isNotEmpty()) {
                Row(
                    modifier = Modifier.clickableRipple(true) {
                        onClickUserEvent(viewModel)
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DotResourceImage(
                        Modifier
                            .height(16.dp)
                            .width(67.dp),
                        R.drawable.ic_user_event,
                    )
                    Text(
                        text = viewModel.userEventTitle.value,
                        color = colorResource(R.color.text_primary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = IconButtonTextStyles.style14,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            if (viewModel.odaiTitle.value.isNotEmpty()) {
                Row(
                    modifier = Modifier.clickableRipple(true) {
                        onClickOdai(viewModel)
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DotResourceImage(
                        Modifier
                            .height(16.dp)
                            .width(85.dp),
                        R.drawable.ic_today_event,
                    )
                    Text(
                        text = viewModel.odaiTitle.value,
                        color = colorResource(R.color.text_primary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = IconButtonTextStyles.style14,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The title and tags flow left to right and wrap to new lines, with 8dp between items.
            // With an empty tag list only the title is shown. The title itself is not clickable.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // title, tags
                Text(
                    text = viewModel.title.value,
                    color = colorResource(id = R.color.text_primary),
                    style = IconButtonTextStyles.style14,
                )
                // tags
                viewModel.tags.value.forEach { tag ->
                    Text(
                        modifier = Modifier.clickable {
                            onClickTag(tag)
                        },
                        text = "#$tag",
                        color = colorResource(R.color.brand),
                        style = IconButtonTextStyles.style14,
                    )
                }
            }
            // The spacer sits inside the check, so an empty caption adds no extra height.
            if (viewModel.caption.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = viewModel.caption.value,
                    color = colorResource(R.color.text_primary),
                    style = IconButtonTextStyles.style8,
                )
            }
            // The translated text follows the same rule as the caption: no text means no spacer
            // either.
            if (viewModel.translatedText.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                SecondaryText(viewModel.translatedText.value)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dimensions are joined as "WxH". A width of 1024 and a height of 768 show as
                // "1024x768". The date string in the next text is shown exactly as the view model
                // provides it.
                Text(
                    "${viewModel.width.value}x${viewModel.height.value}",
                    color = colorResource(id = R.color.text_secondary),
                    style = ButtonTextStyles.style11,
                )
                Text(
                    viewModel.createdAt,
                    color = colorResource(id = R.color.text_secondary),
                    style = ButtonTextStyles.style11,
                )
            }
            // The author row needs both a non-empty profile image URL and a non-empty user name.
            // If either is empty, the row and its 12dp spacer are left out. It uses the no-ripple
            // click, unlike the rows above.
            if (viewModel.profileImageUrl.isNotEmpty() && viewModel.userName.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.clickableNoRipple {
                        onClickUser(viewModel)
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DotImage(
                        viewModel.profileImageUrl,
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp),
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = viewModel.userName,
                        color = colorResource(id = R.color.text_primary),
                        style = ButtonTextStyles.style14,
                    )
                }
            }
        }
        // PostActions sits outside the padded inner column, so it gets only top padding here. It
        // receives plain snapshots of the counts and flags rather than the view model. The like
        // and repict lambdas forward the Boolean that PostActions supplies, and the menu lambda
        // forwards the Rect that PostActions supplies. Each is paired with this screen's view
        // model before it reaches the caller's callback.
        PostActions(
            modifier = Modifier.padding(top = 8.dp),
            likeEnabled = viewModel.isEnabledLike.value,
            likeCount = viewModel.likeCount.value,
            liked = viewModel.isLiked.value,
            repictEnabled = viewModel.isEnabledRepict.value,
            repictCount = viewModel.repictCount.value,
            repicting = viewModel.isRepicted.value,
            commentEnabled = viewModel.isEnabledComment.value,
            commentCount = viewModel.commentCount.value,
            onClickComment = { onClickComment(viewModel) },
            onClickCommentCount = { onClickCommentCount(viewModel) },
            onClickLike = { onClickLike(viewModel, it) },
            onClickLikeCount = { onClickLikeCount(viewModel) },
            onClickRepict = { onClickRepict(viewModel, it) },
            onClickRepictCount = { onClickRepictCount(viewModel) },
            onClickMenu = { onClickMenu(viewModel, it) },
        )
    }
}
