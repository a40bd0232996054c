/*
 * Hosts the settings screen. On first composition it copies stored settings and credential state
 * into the shared SettingsState, registers cleanup for the presenter, and wires every
 * SettingsScreen callback. Most callbacks only forward to presenter.view, which SettingsDisposable
 * clears, so taps made after disposal do nothing. Two callbacks do more: the dark-theme toggle
 * persists and applies the theme, and withdrawal fetches a URL through the presenter's profile
 * source and opens it.
 */
package settings

import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import analytics.Action
import app.billing.BillingStateViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.compose.koinViewModel

@Composable
fun SettingsPage(
    viewModel: SettingsState,
    presenter: SettingsPresenter
) {
    // Billing state comes from a view model resolved by Koin, not from the presenter.
    val billingViewModel: BillingStateViewModel = koinViewModel()
    val billingState = billingViewModel.billingViewModel

    // Keyed on Unit, so this runs once each time the page enters composition and not on
    // recomposition. Until it runs, SettingsState shows whatever values it already held.
    LaunchedEffect(Unit) {
        presenter.tracker.trackScreen(Action.Action35(presenter.source))

        // 広告表示Flag
        presenter.viewModel.adsVisible.value = !presenter.settingService.isAdFree
        // リムーブ広告Flag
        presenter.viewModel.removeAdsPurchased.value = presenter.settingService.isPurchasedRemoveAds
        // 自動再生設定
        presenter.viewModel.autoPlayGifThumbnail.value = presenter.settingService.autoPlayGifThumbnailSetting
        // ダークテーマ
        presenter.viewModel.darkTheme.value = presenter.settingService.isDarkThemeEnabled
        // ログインFlag
        presenter.viewModel.loggedIn.value = !presenter.purchaseState.hasCredentials()
        // アカウント保護フラグ
        presenter.viewModel.accountProtected.value = presenter.purchaseState.hasCredentials()
        // プレミアムユーザーFlag
        presenter.viewModel.premiumUser.value = presenter.purchaseState.hasCredentials()
    }

    // Presenterの副作用クリーンアップ
    DisposableEffect(Unit) {
        // Returned as the effect's result, so Compose calls its dispose when the page leaves
        // composition.
        SettingsDisposable(presenter)
    }

    // In the withdrawal callback, canWithdraw stays false while the request is in flight, and
    // doFinally sets it back to true on success or error. observeOn delivers the result to the
    // main thread before the view is called or the state is written. Adding the subscription to
    // presenter.disposables lets page disposal cancel a request that is still pending. The
    // dark-theme callback tracks the event, persists the choice and updates the state before it
    // changes the night mode.
    SettingsScreen(
        billingViewModel = billingState,
        onClickPremiumPurchase = { presenter.view?.openPremiumPurchase() },
        onClickRestoreRemoveAdsPurchase = {
            presenter.view?.restoreRemoveAdsPurchase()
        },
        viewModel = viewModel,
        onClickNavigationBack = { presenter.view?.finish() },
        onClickProtectAccount = { presenter.view?.openProtectAccount() },
        onClickLogin = { presenter.view?.openLogin() },
        onClickChangeMailAddress = { presenter.view?.openChangeMailAddress() },
        onClickChangePassword = { presenter.view?.openChangePassword() },
        onClickAccountStatus = { presenter.view?.openAccountStatus() },
        onClickRequestBox = { presenter.view?.openRequestBox() },
        onClickBlockedUsers = { presenter.view?.openBlockedUsers() },
        onClickTalteDex = { presenter.view?.openTalteDex() },
        onClickAutoPlayGifThumbnailSetting = { presenter.view?.openAutoPlayGifThumbnailSetting() },
        onCheckedChangeDarkTheme = { shouldApplyDarkTheme ->
            presenter.tracker.trackEvent(DarkModeEnabledEvent(shouldApplyDarkTheme))
            presenter.settingService.isDarkThemeEnabled = shouldApplyDarkTheme
            presenter.viewModel.darkTheme.value = shouldApplyDarkTheme
            if (shouldApplyDarkTheme) {
                // Runs after the choice is stored, so the saved setting already matches when
                // AppCompat recreates activities for the new mode.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        },
        onClickNorlaliaTwitter = { presenter.view?.openOfficialTwitter() },
        onClickHelp = {
            presenter.view?.openHelp(Uri.parse(presenter.settingService.applicationConfig!!.helpUrl))
        },
        onClickGuideline = {
            presenter.view?.openGuidelines(Uri.parse("https://app.example/guidelines?noHeader=true&noTitle=true"))
        },
        onClickPrivacyPolicy = {
            presenter.view?.openPrivacyPolicy(Uri.parse("https://app.example/privacy?noHeader=true&noTitle=true"))
        },
        onClickTermsOfService = {
            presenter.view?.openTermsOfService(Uri.parse("https://app.example/articles/terms?noHeader=true&noTitle=true"))
        },
        onClickFeedback = { presenter.view?.openFeedback() },
        onClickInquiry = { presenter.view?.openInquiry(presenter.settingService.userId) },
        onClickWithdrawal = {
            presenter.viewModel.canWithdraw.value = false
            // 取得したURLを開き、失敗時はエラーを表示する
            presenter.disposables.add(
                presenter.billing.loadMyProfile()
                .map { it!! }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { presenter.viewModel.canWithdraw.value = true }
                .subscribe(LinkOpener<Any>(presenter), ErrorConsumer<Throwable>(presenter)))
        },
        onClickOss = { presenter.view?.openOss() }
    )
}
