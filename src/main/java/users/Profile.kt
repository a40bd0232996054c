/*
 * Builds a user summary card in Compose from a UserSummaryViewModel, where ProfileScreen stacks
 * ProfileHeader above an optional row of up to three work thumbnails. The header reads the avatar
 * URL, name, follower flag, text and follow state from the view model. User, follow and work
 * clicks are all handed up through callbacks and not handled here.
 */
package users

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.res.colorResource
import app.compose.fromIntValue
import app.compose.withPadding
import app.postdetail.workCard
import app.postdetail.WorkCardState
import app.save.ui.DotImage
import app.save.ui.FollowButton
import button.IconButtonTextStyles
import net.garvalor.norlalia.R

/**
 * Puts the 64dp avatar, a text column and the follow button in one row, and the avatar passes taps
 * to onClickUser unchanged.
 */
@Composable
fun ProfileHeader(viewModel: UserSummaryViewModel, onClickUser: () -> Unit, onClickFollow: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .withPadding(16, 12),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DotImage(
            imageUrl = viewModel.profileImageUrl,
            modifier = Modifier
                .width(64.dp)
                .height(64.dp),
            onClick = onClickUser
        )
        // weight(1f, true) gives the column only the width left after the avatar and the button,
        // so a long name ellipsizes at one line.
        Column(
            modifier = Modifier
                .weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = viewModel.userName,
                color = colorResource(R.color.text_primary),
                fontSize = 12.fromIntValue(),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The badge and the text line are each optional, so an empty text string leaves only
            // the name and perhaps the badge.
            if (viewModel.isFollower) {
                FollowBadge()
            }
            if (viewModel.text.isNotEmpty()) {
                Text(
                    text = viewModel.text,
                    color = colorResource(R.color.text_secondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = IconButtonTextStyles.styleLabel
                )
            }
        }
        // onClickFollow gets the negation of the current isFollowed, so when isFollowed is true it
        // gets false. Nothing here changes the view model, so the caller must update isFollowed
        // for the button to change.
        FollowButton(
            following = viewModel.isFollowed.value,
            enabled = viewModel.isEnabledFollow.value,
            onClick = {
                onClickFollow.invoke(!viewModel.isFollowed.value)
            }
        )
    }
}

/**
 * The thumbnail row appears only when the first slot is non-null, so if slot one is null the row
 * stays hidden even when slots two or three are set.
 */
@Composable
fun ProfileScreen(viewModel: UserSummaryViewModel, onClickUser: () -> Unit, onClickFollow: (Boolean) -> Unit, onClickWork: (WorkCardState) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.mono00)),
    ) {
        ProfileHeader(viewModel, onClickUser, onClickFollow)
        if (viewModel.workThumbnailViewModel1 != null) {
            WorkList(viewModel, onClickWork)
        }
    }
}

/**
 * Splits the width into three equal square cells with 2dp gaps. A null slot leaves its square
 * empty but still takes up its space.
 */
@Composable
fun WorkList(viewModel: UserSummaryViewModel, onClickWork: (WorkCardState) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            Modifier
                .weight(1f, true)
                .aspectRatio(1f),
        ) {
            // The thumbnail view model itself is passed to onClickWork, and likes do nothing in
            // this row.
            viewModel.workThumbnailViewModel1?.let {
                workCard(viewModel = it, onClick = {
                    onClickWork.invoke(it)
                }, onClickLike = {})
            }
        }
        Box(
            Modifier
                .weight(1f, true)
                .aspectRatio(1f),
        ) {
            viewModel.workThumbnailViewModel2?.let {
                workCard(viewModel = it, onClick = {
                    onClickWork.invoke(it)
                }, onClickLike = {})
            }
        }
        Box(
            Modifier
                .weight(1f, true)
                .aspectRatio(1f),
        ) {
            // The third cell follows the same pattern as the first two.
            viewModel.workThumbnailViewModel3?.let {
                workCard(viewModel = it, onClick = {
                    onClickWork.invoke(it)
                }, onClickLike = {})
            }
        }
    }
}
