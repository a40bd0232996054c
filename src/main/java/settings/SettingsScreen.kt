/*
 * Builds the settings screen as a full-height column: a scrolling list of sections on top and an
 * optional fixed ad banner below it. Every user action arrives as a callback and is passed
 * unchanged to a section composable, so the screen holds no logic beyond layout and which items to
 * show. Item visibility and enabled states come from the MutableState fields of SettingsState.
 * They are read with .value during composition, so changing any of them recomposes the screen.
 * billingViewModel is passed only to PurchaseSettings.
 */
package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.BillingState
import component.BottomAdBanner
import app.save.ui.InfoView
import app.save.ui.PremiumOption
import app.save.ui.SectionHeader
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.ads.AdBanner

/**
 * Callbacks are grouped by the section that receives them; none is invoked here directly.
 */
@Composable
fun SettingsScreen(
    billingViewModel: BillingState,

    onClickPremiumPurchase: () -> Unit,
    onClickRestoreRemoveAdsPurchase: () -> Unit,

    viewModel: SettingsState,
    onClickNavigationBack: () -> Unit,

    onClickProtectAccount: () -> Unit,
    onClickLogin: () -> Unit,
    onClickChangeMailAddress: () -> Unit,
    onClickChangePassword: () -> Unit,
    onClickAccountStatus: () -> Unit,

    onClickRequestBox: () -> Unit,
    onClickBlockedUsers: () -> Unit,
    onClickTalteDex: () -> Unit,
    onClickAutoPlayGifThumbnailSetting: () -> Unit,
    onCheckedChangeDarkTheme: (Boolean) -> Unit,

    onClickNorlaliaTwitter: () -> Unit,
    onClickHelp: () -> Unit,
    onClickGuideline: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickTermsOfService: () -> Unit,
    onClickFeedback: () -> Unit,
    onClickInquiry: () -> Unit,

    onClickWithdrawal: () -> Unit,
    onClickOss: () -> Unit,
) {

    // The outer column fills the screen so the scrolling column can take the leftover height
    // through weight(1f).
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.mono20))
    ) {
        // スクロール可能な設定項目
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The header with the back icon is inside the scroll column, so it scrolls away with
            // the content rather than staying fixed.
            SectionHeader(
                title = stringResource(R.string.settings),
                iconRes = R.drawable.ic_back,
                onClick = onClickNavigationBack
            )

            // The billing state and both purchase callbacks are handed to this section and nowhere
            // else.
            PurchaseSettings(
                billingViewModel = billingViewModel,
                onClickRestoreRemoveAdsPurchase = onClickRestoreRemoveAdsPurchase,
                onClickPremiumPurchase = onClickPremiumPurchase
            )

            // showChangeEmail is fed from accountProtected and showChangePassword from
            // premiumUser, not from flags of matching names; all three start false in
            // SettingsState.
            AccountSettings(
                showProtectAccount = viewModel.loggedIn.value,
                showChangeEmail = viewModel.accountProtected.value,
                showChangePassword = viewModel.premiumUser.value,
                onClickProtectAccount = onClickProtectAccount,
                onClickLogin = onClickLogin,
                onClickChangeMailAddress = onClickChangeMailAddress,
                onClickChangePassword = onClickChangePassword,
                onClickAccountStatus = onClickAccountStatus
            )

            // The third flag passed here is removeAdsPurchased.
            AppSettings(
                isDarkMode = viewModel.darkTheme.value,
                setting = viewModel.autoPlayGifThumbnail.value,
                flag = viewModel.removeAdsPurchased.value,
                onCheckedChangeDarkTheme = onCheckedChangeDarkTheme,
                onClickRequestBox = onClickRequestBox,
                onClickBlockedUsers = onClickBlockedUsers,
                onClickTalteDex = onClickTalteDex,
                onClickAutoPlayGifThumbnailSetting = onClickAutoPlayGifThumbnailSetting
            )

            // This section takes only callbacks and no state, so it renders the same whatever
            // SettingsState holds.
            OtherSettings(
                onClickNorlaliaTwitter = onClickNorlaliaTwitter,
                onClickHelp = onClickHelp,
                onClickGuideline = onClickGuideline,
                onClickPrivacyPolicy = onClickPrivacyPolicy,
                onClickTermsOfService = onClickTermsOfService,
                onClickFeedback = onClickFeedback,
                onClickInquiry = onClickInquiry
            )

            // A 24dp gap separates the withdrawal entry from the section lists.
            Spacer(modifier = Modifier.height(24.dp))

            // Enabled follows canWithdraw, which starts true until the state is changed.
            PremiumOption(
                title = stringResource(R.string.withdrawal),
                enabled = viewModel.canWithdraw.value,
                onClick = onClickWithdrawal
            )

            Spacer(modifier = Modifier.height(24.dp))

            // No enabled argument is passed, so this entry uses whatever default PremiumOption
            // declares.
            PremiumOption(
                title = stringResource(R.string.actionbar_title_licenses),
                onClick = onClickOss
            )

            InfoView(infoViewType = net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState.EndState)

            // This banner scrolls with the list, with 24dp of space below it. It is gated by the
            // same adsVisible flag as the bottom banner, so the two show or hide together.
            if (viewModel.adsVisible.value) {
                AdBanner()
                Spacer(modifier = Modifier.height(24.dp))
            }
        }

        // The banner sits outside the weighted scroll column, so it stays pinned at the bottom
        // while the list scrolls above it.
        if (viewModel.adsVisible.value) {
            BottomAdBanner()
        }
    }
}
