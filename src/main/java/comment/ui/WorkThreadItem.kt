/*
 * Renders one thread entry: a row holding the author's image and a text column (name, body,
 * optional translation, timestamp), followed either by a 16dp gap or by a bottom bar built by
 * Render. All data comes from a WorkThreadViewModel. Its MutableState fields are read with .value
 * during composition, so changing them recomposes the item. Every click goes to a caller-supplied
 * lambda together with the same view model, so the item holds no state and performs no actions
 * itself.
 */
package comment.ui

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.save.ui.DotImage
import app.save.ui.RippleClickableModifier
import app.ui2.SecondaryText
import button.ButtonTextStyles
import button.IconButtonTextStyles
import net.garvalor.norlalia.R

/**
 * Each callback receives the view model this item was drawn from, so a list can pass one set of
 * handlers to every item. onClickLike also gets a Boolean and onClickMenu a Rect, and both values
 * come from Render.
 */
@Composable
fun WorkThreadItem(
    viewModel: WorkThreadViewModel,
    onClickUser: (WorkThreadViewModel) -> Unit,
    onClickComment: (WorkThreadViewModel) -> Unit,
    onClickCommentCount: (WorkThreadViewModel) -> Unit,
    onClickLike: (WorkThreadViewModel, Boolean) -> Unit,
    onClickLikeCount: (WorkThreadViewModel) -> Unit,
    onClickMenu: (WorkThreadViewModel, Rect) -> Unit,
) {
    Column(
        modifier = Modifier.background(
            colorResource(R.color.mono00),
            RectangleShape
        )
    ) {
        // Start padding grows from 16dp to 32dp when isVisibleAdditionalLeftSpace is set, which
        // indents the whole row. There is no bottom padding, because the space below comes from
        // the branch at the end of the column.
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = if (viewModel.isVisibleAdditionalLeftSpace) 32.dp else 16.dp,
                top = 16.dp,
                end = 16.dp
            )
        ) {
            // The 48dp image and the user name below both call onClickUser, so either one triggers
            // the same user action.
            DotImage(
                imageUrl = viewModel.profileImageUrl,
                modifier = Modifier.width(48.dp).height(48.dp).then(RippleClickableModifier(true) { onClickUser(viewModel) }(Modifier))
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                Text(
                    text = viewModel.userName,
                    modifier = RippleClickableModifier(true) { onClickUser(viewModel) }(Modifier),
                    style = ButtonTextStyles.style13,
                    color = colorResource(R.color.text_primary)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = viewModel.text,
                    style = IconButtonTextStyles.style12,
                    color = colorResource(R.color.text_primary)
                )
                Spacer(modifier = Modifier.height(8.dp))

                // 翻訳結果を表示
                if (viewModel.translatedText.value.isNotEmpty()) {
                    // This block is drawn only when translatedText is non-empty. Because it is a
                    // MutableState, setting it later makes the text and its own 8dp gap appear
                    // without building a new view model.
                    SecondaryText(text = viewModel.translatedText.value)
                    Spacer(modifier = Modifier.height(8.dp))
                }

                Text(
                    text = viewModel.createdAt,
                    style = IconButtonTextStyles.style12,
                    color = colorResource(R.color.text_secondary)
                )
            }
        }
        // Without a bottom menu, a 16dp spacer closes the item so its bottom gap matches the top
        // padding. With one, Render gets 8dp of top padding and the current state values, and each
        // wrapped callback reports this item's view model.
        if (!viewModel.isVisibleBottomMenu) {
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            Render(
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                commentCount = viewModel.commentCount.value,
                commentEnabled = viewModel.isEnabledReply,
                isLiked = viewModel.isLiked.value,
                likeEnabled = viewModel.isEnabledLike.value,
                likeCount = viewModel.likeCount.value,
                likedProfileImageUrl = viewModel.likedProfileImageUrl.value,
                onClickComment = { onClickComment(viewModel) },
                onClickCommentCount = { onClickCommentCount(viewModel) },
                onClickLike = { onClickLike(viewModel, it) },
                onClickLikeCount = { onClickLikeCount(viewModel) },
                onClickMenu = { onClickMenu(viewModel, it) }
            )
        }
    }
}
