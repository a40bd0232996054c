/*
 * Runs the root screen's start-up work when it attaches. It shows or hides ads, and once an auth
 * token arrives it tags Zendesk, Crashlytics and Analytics with the user. On a fresh launch it
 * then checks for an update and may ask the user for a rating or to protect their account. In
 * parallel it registers the notification token, sends the device language, syncs the application
 * config and downloads the official palettes until that has once succeeded. setup must be called
 * before onAttach; results are observed on the main thread, and every subscription is kept in one
 * CompositeDisposable that onDetach clears.
 */
package net.garvalor.norlalia.ui.root

import android.content.Context
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.event.ChangeFollowingTags
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.SharedApplicationModel
import net.garvalor.norlalia.service.RegisterOfficialPalettesService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.SyncApplicationConfigService
import net.garvalor.norlalia.service.VersionService
import org.greenrobot.eventbus.EventBus
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk

class RootPresenter(
        private val alreadyLaunchedApp: Boolean,
        private val auth: AuthService,
        private val api: NorlaliaApi,
        private val logger: NorlaliaLogger,
        private val settingService: SettingService,
        private val versionService: VersionService,
        private val registerOfficialPalettesService: RegisterOfficialPalettesService,
        private val authManager: AuthManager,
        private val applicationContext: Context,
        private val sharedApplicationModel: SharedApplicationModel,
        private val syncApplicationConfigService: SyncApplicationConfigService) {

    /**
     * Nullable so that results landing after onDetach reach no view; every call on it goes through
     * ?.
     */
    private var viewInput: RootViewInput? = null
    /**
     * Set only in setup, so calling onAttach first throws at the ads line because this is still
     * uninitialized.
     */
    private lateinit var rootViewModel: RootViewModel

    companion object {
        private const val TAG = "RootPresenter"
    }

    /**
     * Holds all subscriptions made in onAttach, including the nested version check; clear in
     * onDetach disposes them but leaves the container reusable for a later attach.
     */
    private val disposables = CompositeDisposable()

    fun setup(viewInput: RootViewInput, rootViewModel: RootViewModel) {
        this.viewInput = viewInput
        this.rootViewModel = rootViewModel
    }

    fun onAttach() {
        rootViewModel.adsVisibility.value = if (settingService.removeAds) View.GONE else View.VISIBLE
        auth.token
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ token ->
                    // Zendeskにセット
                    Zendesk.INSTANCE.setIdentity(JwtIdentity(token))

                    // CrashlyticsにユーザーIDをセット
                    val userId = authManager.user.id.toString()
                    FirebaseCrashlytics.getInstance().setUserId(userId)

                    // アナリティクスにユーザーIDをセット
                    FirebaseAnalytics.getInstance(applicationContext).setUserId(userId)
                    // Stored as the text true or false, so Analytics can segment users by ad
                    // removal.
                    FirebaseAnalytics.getInstance(applicationContext).setUserProperty("remove_ads", settingService.removeAds.toString())

                    // The identity setup above runs on every attach, but when the app was already
                    // launched the update check and the dialogs below are skipped.
                    if (alreadyLaunchedApp) return@subscribe

                    // バージョンチェック
                    versionService.execute()
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe({ needsUpdate ->
                                if (needsUpdate) {
                                    // アップデートリクエスト
                                    viewInput?.showUpdateDialog()
                                } else {
                                    // 価値提案を行う
                                    // レート評価リクエストの表示
                                    val shouldShowRateRequest = settingService.launchCount >= 3 && !settingService.viewedRateRequest
                                    // At most one dialog appears per attach. For example, with
                                    // launchCount 3 and no earlier rate request, the rate dialog
                                    // shows, its flag is saved, and the account-protection check
                                    // waits for a later launch.
                                    if (shouldShowRateRequest) {
                                        settingService.viewedRateRequest = true
                                        viewInput?.showRateDialog()
                                        return@subscribe
                                    }

                                    // Asks only users who have posted work, have not seen this
                                    // request before and have no mail address saved.
                                    val shouldShowProtectYourAccountRequest = settingService.hasPostedWork && !settingService.viewedProtectAccountRequest && settingService.mailAddress.isEmpty()
                                    if (shouldShowProtectYourAccountRequest) {
                                        settingService.viewedProtectAccountRequest = true
                                        viewInput?.showProtectYourAccountDialog()
                                        return@subscribe
                                    }
                                }
                            }, { e -> logger.w(RootPresenter.TAG, e) })
                            .addTo(disposables)
                }, { e -> logger.w(RootPresenter.TAG, e) }).addTo(disposables)


        // 匿名ユーザーを含めそもそもデバイスIDが保存されていない場合はIDを生成して保存
        var deviceId = settingService.deviceId
        // The id is generated once and persisted, so later attaches reuse it; the same value is
        // sent with the notification token below.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            settingService.deviceId = deviceId
        }

        // 通知IDを登録
        auth.token
                .flatMap { token -> auth.notificationToken.map { notificationToken -> Pair(token, notificationToken) } }
                .flatMap { (token, notificationToken) -> api.postRegisterNotificationToken(token, deviceId, notificationToken) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.data.notificationSettings.isEnabledNotification() && result.data.notificationSettings.isEnabledAnnouncementNotification()) {
                        // The announcement topic is subscribed only when both the general and the
                        // announcement notification settings returned by the server are on.
                        // Otherwise it is unsubscribed, so the topic follows those settings on
                        // every attach.
                        FirebaseMessaging.getInstance().subscribeToTopic("announcement")
                        logger.d(RootPresenter.TAG, "Subscribed to announcement topic")
                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("announcement")
                        logger.d(RootPresenter.TAG, "Unsubscribed to announcement topic")
                    }
                    logger.d(RootPresenter.TAG, "Succeeded to register notification")
                }, { e -> logger.w(RootPresenter.TAG, e) }).addTo(disposables)

        // 言語をディスパッチ
        auth.token.flatMapCompletable { token ->
            api.postUpdateLang(token, Locale.getDefault().language)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The language sent is the language code of the device's default locale, such
                    // as en.
                    logger.d(RootPresenter.TAG, "Succeeded to update language")
                }, { e -> logger.w(RootPresenter.TAG, e) }).addTo(disposables)

        // アプリケーションの設定を同期
        syncApplicationConfigService.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applicationConfig ->
                    // 購読タグリスト配信
                    EventBus.getDefault().post(ChangeFollowingTags(sharedApplicationModel.applicationConfig.followingTags))

                    // The nickname request appears only when launchCount is exactly 1 and the
                    // synced config says no nickname is set.
                    logger.d(RootPresenter.TAG, "Succeeded to sync application config")

                    // ニックネーム登録画面表示
                    // アプリを起動して最初のアプリ起動時にのみ表示する
                    if (settingService.launchCount == 1 && !applicationConfig.isSetNickname) viewInput?.showRequestNickname()
                },
                        { e -> logger.w(RootPresenter.TAG, e) }).addTo(disposables)

        // 公式パレットのダウンロード
        if (!settingService.downloadedOfficialPalettesFirstTime) {
            // The flag is set only on success, so a failed download is tried again on the next
            // attach.
            registerOfficialPalettesService.execute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        settingService.downloadedOfficialPalettesFirstTime = true
                    },
                            { e -> logger.w(RootPresenter.TAG, e) }).addTo(disposables)
        }
    }


    /**
     * Drops the view first, then disposes every pending subscription so no callback runs against a
     * detached screen.
     */
    fun onDetach() {
        viewInput = null
        disposables.clear()
    }

}
