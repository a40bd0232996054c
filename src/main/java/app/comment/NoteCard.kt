/*
 * Renders one note as a card. The top row holds the author's avatar and name, then the note text,
 * an optional translation and an optional image with an animation badge. Below them come the
 * timestamp with a scope label, and then either the action bar or a plain spacer. Everything shown
 * comes from the passed NoteViewModel: translatedText and the like and comment fields are read
 * through .value, while the rest are read directly. Each click handler gets that same viewModel
 * back, so the caller knows which note was acted on without tracking cards itself.
 */
package app.comment

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.save.ui.DotImage
import app.save.ui.DotResourceImage
import app.save.ui.RippleClickableModifier
import app.ui2.SecondaryText
import button.ButtonTextStyles
import button.IconButtonTextStyles
import net.garvalor.norlalia.R
import kotlin.math.max

/**
 * The card keeps no state of its own. onClickMenu's second argument is the Rect the action bar
 * reports, passed along as is.
 */
@Composable
fun NoteCard(
    viewModel: NoteViewModel,
    onClickUser: (viewModel: NoteViewModel) -> Unit,
    onClickImage: (viewModel: NoteViewModel) -> Unit,
    onClickComment: (viewModel: NoteViewModel) -> Unit,
    onClickCommentCount: (viewModel: NoteViewModel) -> Unit,
    onClickLike: (viewModel: NoteViewModel, doCancel: Boolean) -> Unit,
    onClickLikeCount: (viewModel: NoteViewModel) -> Unit,
    onClickMenu: (viewModel: NoteViewModel, menuPosY: Rect) -> Unit,
) {

    // The outer column paints the card background behind both the header row and whichever bottom
    // part is chosen.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.mono00), RectangleShape)
    ) {
        // プロフ画像 + 名前
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = if (viewModel.isVisibleAdditionalLeftSpace) 32.dp else 16.dp,
                    end = 16.dp,
                    top = 16.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The avatar is fixed at 48 by 48 dp. With the 10 dp spacer after it, the text column
            // starts 58 dp past the row's start padding, which is 32 dp instead of 16 dp when
            // isVisibleAdditionalLeftSpace is set.
            DotImage(
                viewModel.profileImageUrl,
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp)
                    .then(RippleClickableModifier(true) { onClickUser(viewModel) }(Modifier)),
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                // The name is clickable too and raises the same onClickUser call as the avatar.
                Text(
                    viewModel.userName,
                    modifier = RippleClickableModifier(true) { onClickUser(viewModel) }(Modifier),
                    color = colorResource(R.color.text_primary),
                    style = ButtonTextStyles.styleLabel,
                )

                //　テキスト部分
                if (viewModel.text.isNotEmpty()) {
                    // The 4 dp gap exists only together with the text. With empty text, the 8 dp
                    // spacer below follows the name directly.
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        viewModel.text,
                        color = colorResource(R.color.text_primary),
                        style = IconButtonTextStyles.style14
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The translation appears only when it is non-empty, and it adds its own 8 dp gap
                // so the next section keeps even spacing.
                if (viewModel.translatedText.value.isNotEmpty()) {
                    SecondaryText(viewModel.translatedText.value)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                //　画像部分
                if (!viewModel.imageUrl.isNullOrEmpty()) {
                    // Compose reads the ratio as width over height, and it is clamped to at least
                    // 1. A ratio of 1.5 gives a box 1.5 times wider than tall, while 0.5 becomes 1
                    // and gives a square, so the box is never taller than it is wide.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(max(viewModel.imageAspectRatio, 1f)),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        // The !! cannot fail here because this branch runs only when imageUrl is
                        // neither null nor empty. Tapping the image raises onClickImage.
                        DotImage(
                            viewModel.imageUrl!!,
                            Modifier.fillMaxSize()
                        ) {
                            onClickImage(viewModel)
                        }
                        // アニメーション
                        if (viewModel.isVisibleAnimation) {
                            // This badge is declared after the image, so it draws on top of it,
                            // and the box's TopEnd alignment puts it in the top-end corner.
                            DotResourceImage(
                                Modifier
                                    .width(48.dp)
                                    .height(48.dp),
                                R.drawable.ic_animation_play
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // 日時
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null createdAt becomes an empty Text rather than removing it, so the row
                    // still holds both children.
                    Text(
                        viewModel.createdAt.orEmpty(),
                        color = colorResource(R.color.text_secondary),
                        style = IconButtonTextStyles.style14
                    )
                    // ScopeLabel draws nothing for scopes other than the follower-limited ones.
                    ScopeLabel(viewModel.scope)
                }
            }
        }

        // タイムラインカードのいいね・いいね数・返信アイコン・返信数GUI
        if (!viewModel.isVisibleBottomMenu) {
            // Without the action bar, this 16 dp spacer gives the card a bottom margin equal to
            // the header's 16 dp top padding.
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            // Each callback is bound to this card's viewModel. The like callback passes doCancel
            // through, and the menu callback passes the Rect from Render unchanged.
            comment.ui.Render(
                modifier = Modifier.padding(top = 8.dp),
                commentCount = viewModel.commentCount.value,
                commentEnabled = viewModel.isEnabledReply,
                isLiked = viewModel.isLiked.value,
                likeEnabled = viewModel.isEnabledLike.value,
                likeCount = viewModel.likeCount.value,
                likedProfileImageUrl = viewModel.likedProfileImageUrl.value,
                onClickComment = { onClickComment(viewModel) },
                onClickCommentCount = { onClickCommentCount(viewModel) },
                onClickLike = { doCancel -> onClickLike(viewModel, doCancel) },
                onClickLikeCount = { onClickLikeCount(viewModel) },
                onClickMenu = { rect -> onClickMenu(viewModel, rect) }
            )
        }
    }
}
