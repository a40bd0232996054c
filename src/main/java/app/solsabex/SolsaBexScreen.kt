/*
 * Renders a settings screen from SolsaBexViewModel: a fixed header with a back action sits above a
 * scrolling column. That column shows either a loading indicator or the sections for display
 * settings, followed tags and the talteDex list. User actions leave only through the callback
 * parameters, and each row or item attaches its own view model before invoking them, so the screen
 * itself only reads the view model. Ads appear as a banner at the end of the list and as
 * ScreenOverlay, both only while showAds is true.
 */
package app.solsabex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import an.FollowTagButton
import an.FollowTagViewModel
import app.save.ui.InfoView as InfoStateView
import app.save.ui.ScreenOverlay
import app.save.ui.SectionHeader
import app.save.ui.TitledSection

@Composable
fun SolsaBexScreen(
    viewModel: SolsaBexViewModel,
    onClickNavigationBack: () -> Unit,
    onCheckedChangeDisplaySetting: (UserSettingViewModel, Boolean) -> Unit,
    onClickUnfollowTag: (FollowTagViewModel) -> Unit,
    onCheckedChangeMutedNoteSetting: (TimelineMutedUserSettingViewModel, Boolean) -> Unit,
    onCheckedChangeMutedRepictSetting: (TimelineMutedUserSettingViewModel, Boolean) -> Unit,
) {
    // Reading through `by` takes the state's current value, so a change to either flag recomposes
    // this screen.
    val displayTimelineEnabled by viewModel.displayTimelineEnabled
    val showAds by viewModel.showAds
    Column(
        Modifier
            .background(colorResource(id = R.color.mono20))
            .fillMaxSize(),
    ) {
        SectionHeader(
            title = stringResource(id = R.string.timeline_settings),
            iconRes = R.drawable.ic_back,
            onClick = onClickNavigationBack,
        )
        // Only this inner column scrolls, so the header stays in place; navigationBarsPadding
        // keeps the last items clear of the system navigation bar.
        Column(
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
        ) {
            // While the flag is set only the loading state is shown
            if (!displayTimelineEnabled) {
                TitledSection(
                    title = stringResource(id = R.string.display_timeline_settings),
                )
                // spacedBy(1.dp) leaves a 1dp gap between consecutive setting rows.
                Column(
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // Rows follow list order, and all of them share the one display callback; each
                    // row passes its own setting when the switch changes, so the callback can tell
                    // which setting was toggled.
                    for (setting in viewModel.settings) {
                        UserSettingRow(
                            viewModel = setting,
                            onCheckedChangeSetting = onCheckedChangeDisplaySetting,
                        )
                    }
                }
                TitledSection(title = stringResource(id = R.string.following_tags))
                // An empty tag list shows a not-found info view instead of an empty column.
                if (viewModel.followingTags.isNotEmpty()) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        for (tag in viewModel.followingTags) {
                            // The button's follow click is routed to the unfollow callback, with
                            // the tag captured by this loop iteration.
                            FollowTagButton(
                                viewModel = tag,
                                onClickFollow = { onClickUnfollowTag(tag) },
                            )
                        }
                    }
                } else {
                    InfoStateView(
                        modifier = Modifier.fillMaxSize(),
                        infoViewType = InfoView.InfoState.NotFound(
                            message = stringResource(R.string.following_tags_not_found),
                        ),
                    )
                }
                TitledSection(title = stringResource(id = R.string.timeline_muted_user_setting))
                // This is the same pattern as the tags section, but the empty case is plain
                // secondary-colour text at 12sp rather than an info view.
                if (viewModel.talteDex.isNotEmpty()) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        for (user in viewModel.talteDex) {
                            // Each lambda captures this loop's user, turning the screen's
                            // two-argument muted callbacks into the single Boolean callbacks the
                            // row expects.
                            TimelineMutedUserSettings(
                                viewModel = user,
                                onCheckedChangeMutedNoteSetting = { checked ->
                                    onCheckedChangeMutedNoteSetting(user, checked)
                                },
                                onCheckedChangeMutedRepictSetting = { checked ->
                                    onCheckedChangeMutedRepictSetting(user, checked)
                                },
                            )
                        }
                    }
                } else {
                    Text(
                        text = stringResource(R.string.timeline_muted_user_setting_not_found),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        color = colorResource(id = R.color.text_secondary),
                        fontSize = 12.sp,
                    )
                }
                // The list ends with a 24dp gap, the end-state marker, and another 24dp gap.
                Spacer(modifier = Modifier.height(24.dp))
                InfoStateView(
                    modifier = Modifier.fillMaxSize(),
                    infoViewType = InfoView.InfoState.EndState,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The extra spacer keeps the same 24dp gap below the banner when ads are shown.
                if (showAds) {
                    AdBanner()
                    Spacer(modifier = Modifier.height(24.dp))
                }
            } else {
                // The loading branch replaces every section, padded 24dp on all sides.
                InfoStateView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    infoViewType = InfoView.InfoState.LoadingCenterState,
                )
            }
        }
        // This reads the same showAds flag as the banner, and it is placed after the scrolling
        // column inside the outer Column.
        if (showAds) {
            ScreenOverlay()
        }
    }
}
