/*
 * Draws the notification settings screen purely from NotificationSettingsViewModel state and
 * passes every user action to the caller's callbacks, keeping no logic beyond layout. Reading each
 * state's value here makes the screen recompose whenever the presenter changes loading,
 * permission, ad or setting state. The layout is a fixed header, then a scrolling middle that
 * shows either a loading indicator or the two settings sections. An optional banner stays pinned
 * below the scroll area.
 */
package net.garvalor.norlalia.sns.notification.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.solsabex.UserSettingViewModel
import app.solsabex.UserSettingRow
import button.ButtonSpec
import app.theme.TextStyles
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView as AndroidInfoView
import app.save.ui.AdBanner as AdBannerBottom
import app.save.ui.IconButton
import app.save.ui.InfoView
import app.save.ui.SectionHeader
import app.save.ui.TitledSection

@Composable
fun NotificationSettingsScreen(
    viewModel: NotificationSettingsViewModel,
    onClickNavigationBack: () -> Unit,
    onClickNotificationsAreNotAllowed: () -> Unit,
    onCheckedChangePushSetting: (UserSettingViewModel, Boolean) -> Unit,
    onCheckedChangeDisplaySetting: (UserSettingViewModel, Boolean) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.mono20))) {
        Column {
            SectionHeader(
                title = stringResource(R.string.preference_category_notification_settings),
                iconRes = R.drawable.ic_back,
                onClick = onClickNavigationBack,
            )
            // weight(1f) gives this column all the height left over after the header and the
            // bottom banner, so only the middle scrolls and the bottom banner stays in view.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Only the loading indicator shows until isLoading turns false. That also happens
                // after a failed load, and the sections then show whatever rows the lists already
                // hold, which is none when the first load fails.
                if (viewModel.isLoading.value.not()) {
                    TitledSection(stringResource(R.string.push_notifications_settings))
                    // While notifications are not allowed, the push rows are hidden completely and
                    // replaced by a message and a button that calls
                    // onClickNotificationsAreNotAllowed.
                    if (viewModel.areNotificationsAllowed.value) {
                        Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                            viewModel.pushSettings.forEach { userSetting ->
                                UserSettingRow(userSetting, onCheckedChangePushSetting)
                            }
                        }
                    } else {
                        Text(
                            text = stringResource(R.string.notifications_are_not_allowed),
                            modifier = Modifier.padding(8.dp),
                            color = colorResource(R.color.text_primary),
                            style = TextStyles.body,
                        )
                        IconButton(
                            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 16.dp),
                            stringResource(R.string.go_to_app_notification_settings),
                            ButtonSpec.L(),
                            onClick = onClickNotificationsAreNotAllowed,
                        )
                    }

                    TitledSection(stringResource(R.string.display_notification_settings))
                    Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                        // Display rows show whatever the permission state is, and they report
                        // toggles through their own callback, kept apart from push toggles.
                        viewModel.displaySettings.forEach { userSetting ->
                            UserSettingRow(userSetting, onCheckedChangeDisplaySetting)
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    InfoView(Modifier.fillMaxHeight(), AndroidInfoView.InfoState.EndState)

                    Spacer(modifier = Modifier.height(24.dp))

                    // With ads visible, two banners appear: this one scrolls with the content, and
                    // AdBannerBottom stays pinned below the scroll area.
                    if (viewModel.isAdVisible.value) {
                        AdBanner()
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                } else {
                    Spacer(modifier = Modifier.height(24.dp))

                    InfoView(Modifier.fillMaxHeight(), AndroidInfoView.InfoState.LoadingCenterState)
                }
            }
            if (viewModel.isAdVisible.value) {
                AdBannerBottom()
            }
        }
    }
}
