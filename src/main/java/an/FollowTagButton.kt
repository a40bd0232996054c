/*
 * Draws a full-width row with a tag name that takes the spare width and a follow button beside it.
 * Every value comes from a FollowTagViewModel's Compose states, so the row redraws when those
 * states change. Tapping the button changes no state here; it hands the requested new state to
 * onClickFollow, and the caller decides what to store.
 */
package an

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.save.ui.FollowButton
import button.ButtonTextStyles
import net.garvalor.norlalia.R

@Composable
fun FollowTagButton(
    viewModel: FollowTagViewModel,
    onClickFollow: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.mono00))
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            style = ButtonTextStyles.style14,
            text = viewModel.tagName.value,
            color = colorResource(id = R.color.text_primary)
        )

        FollowButton(
            following = viewModel.isFollowed.value,
            loading = viewModel.isLoading.value,
            enabled = viewModel.isEnabled.value,
            showIcon = false
        ) {
            // Reads isFollowed at tap time and inverts it. A button showing "following" sends
            // false (unfollow), and one showing "not following" sends true.
            onClickFollow(!viewModel.isFollowed.value)
        }
    }
}
