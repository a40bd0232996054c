/*
 * Draws a bar with four parts: a like button with its count and liker avatar, a comment button
 * with its count, a menu icon at the far end, and a divider below. The composable keeps no state
 * of its own. Every value comes in as a parameter, and each tap handler shown here calls one of
 * the parameter callbacks. The like and comment rows are stacked in one box rather than laid out
 * side by side, and the menu tap hands a Rect to its handler.
 */
package comment.ui

import android.graphics.Rect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.postdetail.LikeButton
import app.save.ui.DotImage
import app.save.ui.DotResourceImage
import app.save.ui.clickableNoRipple
import app.save.ui.clickableRipple
import app.ui2.StatusBarClickable
import app.save.ui.CommentButton
import button.IconButtonTextStyles
import net.garvalor.norlalia.R

@Composable
fun Render(
    modifier: Modifier,
    commentCount: Int,
    commentEnabled: Boolean,
    isLiked: Boolean,
    likeEnabled: Boolean,
    likeCount: Int,
    likedProfileImageUrl: String,
    onClickComment: () -> Unit,
    onClickCommentCount: () -> Unit,
    onClickLike: (Boolean) -> Unit,
    onClickLikeCount: () -> Unit,
    onClickMenu: (Rect) -> Unit,
) {
    // The outer column adds 16dp of side padding, which applies to both the button row and the
    // divider.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        // SpaceBetween keeps the like/comment box at the start and the menu box at the end, with
        // any spare width left between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both rows share this box; the like row is shifted right past the comment row.
            Box(contentAlignment = Alignment.CenterStart) {
                // A Box draws its children in order, so this like row sits under the comment row
                // declared after it. With a comment count, the comment row is 32 + 8 + 30 = 70dp
                // wide, more than the 56dp start padding, so the two rows overlap by 14dp. The
                // negative 8dp spacing also pulls the like count 8dp into the 64dp like button.
                Row(
                    modifier = Modifier.padding(start = 56.dp),
                    horizontalArrangement = Arrangement.spacedBy((-8).dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // isLiked is passed in as initialLiked, and the Boolean the button reports is
                    // forwarded unchanged to onClickLike.
                    LikeButton(
                        modifier = Modifier.size(64.dp),
                        initialLiked = isLiked,
                        enabled = likeEnabled,
                        onLikeStatusChanged = onClickLike::invoke
                    )

                    // A like count of zero or less hides both the number and the avatar. The 30dp
                    // minimum width keeps a tap target for short counts such as 1.
                    if (likeCount > 0) {
                        Row(
                            modifier = Modifier
                                .widthIn(min = 30.dp)
                                .height(32.dp)
                                .clickableRipple(true, onClick = onClickLikeCount),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = likeCount.toString(),
                                color = colorResource(id = R.color.text_secondary),
                                style = IconButtonTextStyles.styleLabel
                            )

                            // An empty URL drops the avatar and leaves only the number.
                            if (likedProfileImageUrl.isNotEmpty()) {
                                DotImage(
                                    imageUrl = likedProfileImageUrl,
                                    modifier = Modifier.size(16.dp),
                                )
                            }
                        }
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // commentEnabled only sets the alpha to 1.0 or 0.5. The click still reaches
                    // onClickComment either way.
                    CommentButton(
                        modifier = Modifier
                            .size(32.dp)
                            .alpha(if (commentEnabled) 1.0f else 0.5f),
                        iconRes = R.drawable.button_comment,
                        onClick = { onClickComment() },
                    )

                    // The comment count shows only when it is positive. It sits in a fixed 30dp
                    // box that does not grow with the number, and unlike the like count, tapping
                    // it shows no ripple.
                    if (commentCount > 0) {
                        Box(
                            modifier = Modifier
                                .width(30.dp)
                                .height(32.dp)
                                .clickableNoRipple { onClickCommentCount() },
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            Text(
                                text = commentCount.toString(),
                                color = colorResource(id = R.color.text_secondary),
                                style = IconButtonTextStyles.styleLabel
                            )
                        }
                    }
                }
            }

            Box {
                // The menu click passes a Rect from StatusBarClickable on to onClickMenu.
                StatusBarClickable(
                    onClick = onClickMenu,
                    content = IconComposables.menuIcon
                )
            }
        }

        // The divider sits 8dp below the buttons and spans the padded width.
        Divider(
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(id = R.color.mono20),
            thickness = 1.dp
        )
    }
}
