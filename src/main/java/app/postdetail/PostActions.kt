/*
 * Draws the action bar of a post detail: like, repict and comment buttons with optional counts on
 * the left, an overflow menu icon on the right, and a thin divider. It keeps no state of its own.
 * Flags and counts arrive as parameters, and each tap goes to a caller-supplied callback, so the
 * caller must update liked, repicting and the counts itself and recompose. The three button groups
 * are stacked in one start-aligned Box and offset by fixed start paddings of 0, 56 and 128 dp.
 * Their positions therefore do not shift with the width of a count.
 */
package app.postdetail

import android.graphics.Rect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.save.ui.CommentButton
import app.save.ui.clickableNoRipple
import app.theme.countTextStyle
import app.ui2.StatusBarClickable
import net.garvalor.norlalia.R

/**
 * onClickLike and onClickRepict receive the Boolean their button reports, and onClickMenu receives
 * the Rect that StatusBarClickable hands over. The count callbacks fire only from the count
 * labels, separately from the buttons.
 */
@Composable
fun PostActions(
    modifier: Modifier,
    commentEnabled: Boolean,
    commentCount: Int,
    repicting: Boolean,
    repictEnabled: Boolean,
    repictCount: Int,
    liked: Boolean,
    likeEnabled: Boolean,
    likeCount: Int,
    onClickComment: () -> Unit,
    onClickCommentCount: () -> Unit,
    onClickRepict: (Boolean) -> Unit,
    onClickRepictCount: () -> Unit,
    onClickLike: (Boolean) -> Unit,
    onClickLikeCount: () -> Unit,
    onClickMenu: (Rect) -> Unit
) {
    // The 16dp horizontal padding applies to both the row and the divider. Box stacks its
    // children, so the divider shares this area and is placed by its own top padding.
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // SpaceBetween pushes the stacked buttons to the start edge and the menu icon to the end
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The like, repict and comment rows are stacked in one box, each shifted by its start padding
            Box(contentAlignment = Alignment.CenterStart) {
                // Like
                Row(
                    modifier = Modifier.padding(start = 128.dp),
                    horizontalArrangement = Arrangement.spacedBy((-8).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The negative spacing of -8dp in this row pulls the count label 8dp back into
                    // the 64dp button's space, so the number sits tight against the icon.
                    LikeButton(
                        modifier = Modifier.width(64.dp).height(64.dp),
                        initialLiked = liked,
                        enabled = likeEnabled
                    ) {
                        // The Boolean from LikeButton is passed on unchanged; nothing here records
                        // it.
                        onClickLike(it)
                    }
                    // A count of zero or below shows no label, leaving only the button.
                    if (likeCount > 0) {
                        // The count gets its own 30x32dp tap target without a ripple, so tapping
                        // the number calls onClickLikeCount instead of toggling the like.
                        Box(
                            modifier = Modifier
                                .width(30.dp)
                                .height(32.dp)
                                .clickableNoRipple { onClickLikeCount() },
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                text = likeCount.toString(),
                                color = colorResource(R.color.text_secondary),
                                style = countTextStyle
                            )
                        }
                    }
                }

                // Repict
                Row(
                    modifier = Modifier.padding(start = 56.dp),
                    horizontalArrangement = Arrangement.spacedBy((-8).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // repicting maps to showOffButton and repictEnabled maps to canRepict, and the
                    // reported Boolean goes straight to onClickRepict.
                    RepictButton(
                        modifier = Modifier.width(64.dp).height(64.dp),
                        showOffButton = repicting,
                        canRepict = repictEnabled,
                        onRepictStatusChanged = { onClickRepict(it) }
                    )
                    // Uses the same rule as the like count: the label appears only when
                    // repictCount is greater than zero.
                    if (repictCount > 0) {
                        Box(
                            modifier = Modifier
                                .width(30.dp)
                                .height(32.dp)
                                .clickableNoRipple { onClickRepictCount() },
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                text = repictCount.toString(),
                                color = colorResource(R.color.text_secondary),
                                style = countTextStyle
                            )
                        }
                    }
                }

                // Comment
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // commentEnabled only dims the button to half alpha here; onClick is passed on
                    // regardless of that flag.
                    CommentButton(
                        modifier = Modifier
                            .width(32.dp)
                            .height(32.dp)
                            .alpha(if (commentEnabled) 1f else .5f),
                        iconRes = R.drawable.button_comment,
                        onClick = { onClickComment() }
                    )
                    // Unlike the other two counts, this label also needs commentEnabled. For
                    // example, commentCount 5 with commentEnabled false shows no number.
                    if (commentCount > 0 && commentEnabled) {
                        Box(
                            modifier = Modifier
                                .width(30.dp)
                                .height(32.dp)
                                .clickableNoRipple { onClickCommentCount() },
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                text = commentCount.toString(),
                                color = colorResource(R.color.text_secondary),
                                style = countTextStyle
                            )
                        }
                    }
                }
            }

            // onClickMenu is handed over as is and receives whatever Rect StatusBarClickable
            // supplies on a tap.
            StatusBarClickable(onClick = onClickMenu) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
        }
        // A 1dp divider in the mono20 colour, inset 8dp from the top of the Box.
        Divider(
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.mono20),
            thickness = 1.dp
        )
    }
}
