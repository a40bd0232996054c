/*
 * Hosts the app's bottom-tab screen. onCreate attaches this activity and a binding model to the
 * presenter and starts five Rx subscriptions for sign-in, push registration, language, remote
 * config and a one-time palette download. It then inflates the layout and selects the starting
 * tab. Every subscription goes into the presenter's subscriptions, which onDestroy disposes
 * together with this activity's coroutine scope. The RootView methods open dialogs, and
 * onTextEntered turns the account-protection dialog's id into a switch to account creation.
 */
package net.garvalor.norlalia.ui.root

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.analytics.events.NotificationPermissionEvent
import app.billing.BillingActivity
import app.databinding3.MainBaseBinding
import app.draw.TextCallback
import app.mirevia.DrawListFragment
import app.nickname.NicknameDialogFragment
import analytics.AnalyticsTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.MyNavigationItem
import net.garvalor.norlalia.component.MyBottomNavigationView
import net.garvalor.norlalia.sns.me.createaccount.CreateAccountActivity
import net.garvalor.norlalia.ui.draw.canvas.MessageDialogFragment
import notification.NotificationTabFragment
import mypage.MyPageFragment
import palette2.PaletteTabFragment
import root.ApplicationConfigConsumer
import root.AuthTokenMapper
import root.ConfigErrorLogger
import root.LocaleTranslateFunction
import root.NotificationErrorLogger
import root.NotificationTopicConsumer
import root.RootBindingModel
import root.RootErrorLogger
import root.RootPresenter
import root.RootView
import root.TokenErrorLogger
import root.TokenRequestFunction
import root.TokenSyncConsumer
import ui.dialog.RequestRateDialogFragment
import ui.dialog.UpdateDialogFragment
import java.util.UUID
import kotlin.jvm.internal.Ref

class RootActivity : BillingActivity(), RootView, CoroutineScope, TextCallback {
    /**
     * Main-thread scope for coroutines started here; the SupervisorJob keeps one failing child
     * from cancelling the others, and onDestroy cancels the whole scope.
     */
    override val coroutineContext =  Dispatchers.Main + SupervisorJob()
    // view

    private lateinit var binding: MainBaseBinding

    // model

    private val presenter: RootPresenter by lazy { RootViewModelProvider(this, LaunchedFlagProvider(this))() }
    /**
     * Resolved on first use, which can be the permission callback below.
     */
    private val analytics: AnalyticsTracker by lazy { AnalyticsTrackerProvider(this).get() }
    /**
     * The same model is given to the presenter and to the layout binding below.
     */
    private val rootHolder = RootBindingModel()

    /**
     * Created on the first HOME selection and reused afterwards, so returning to Home puts back
     * the same fragment instance.
     */
    private val homeFragment by lazy(HomeFragmentFactory)

    /**
     * Registered in the property initializer because result launchers must be registered before
     * the activity is started; the grant or denial is sent to analytics as an event.
     */
    private val permissionLauncher = registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { granted -> analytics.trackEvent(NotificationPermissionEvent(granted)) }


    /**
     * Reports TAB_COUNT, which is 3.
     */
    override val purchaseSource: Int
        get() = TAB_COUNT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter gets its view and binding model before any subscription starts; onDestroy
        // clears the view again.
        presenter.view = this
        presenter.binding = rootHolder
        val settings = presenter.settings
        // The footer ads are hidden from the first binding on for ad-free users.
        rootHolder.visibility.value = if (settings.isAdFree) View.GONE else View.VISIBLE
        // Counted on a fresh start only, not when the app reopens this screen itself; the
        // nickname and rate prompts read the count.
        if (!presenter.isGuest) settings.incrementLaunchCount()

        // Each of the three auth pipelines below subscribes to observeAuthState on its own. Every
        // result is observed on the main thread, which is still running onCreate, so none reaches
        // its consumer before the layout is set below.
        val authRepository = presenter.authRepository
        val disposables = presenter.subscriptions
        // Signs in (or restores the session), then records the user for crash reports and
        // analytics and, on a fresh start, checks for an update and the prompts.
        disposables.add(
            authRepository.observeAuthState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TokenSyncConsumer(presenter), TokenErrorLogger(presenter))
        )

        // A device id is generated and stored when none exists yet
        var deviceId = settings.deviceId
        // An empty stored id, as on a first run, gets a random UUID that is saved and used from
        // then on.
        if (deviceId.isEmpty()) {
            val newDeviceId = UUID.randomUUID().toString()
            deviceId = newDeviceId
            settings.deviceId = newDeviceId
        }
        // Holds the id handed to TokenRequestFunction.
        val deviceIdHolder = Ref.ObjectRef<String>().apply { element = deviceId }
        // Registers the device and its push token, then follows the announcement topic setting.
        disposables.add(
            authRepository.observeAuthState()
                .flatMap(AuthTokenMapper(presenter))
                .flatMap(TokenRequestFunction(presenter, deviceIdHolder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificationTopicConsumer(presenter), NotificationErrorLogger(presenter))
        )

        // Updates the language for the auth state; completion is only logged, and failures go to
        // RootErrorLogger.
        disposables.add(
            authRepository.observeAuthState()
                .flatMapCompletable(LocaleTranslateFunction(presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presenter.logger.logMessage("RootPresenter", "Succeeded to update language") }, RootErrorLogger(presenter))
        )

        // The config source subscribes on its own scheduler.
        disposables.add(
            presenter.remoteStore.loadApplicationConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApplicationConfigConsumer(presenter), ConfigErrorLogger(presenter))
        )

        // The official palettes are downloaded once.
        if (!settings.hasDownloadedOfficialPalettes()) {
            // The flag is set only after the download completes; on failure it stays unset, so the
            // download is tried again at the next creation.
            disposables.add(
                presenter.sessionStore.create()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ settings.markOfficialPalettesDownloaded() }, RootErrorLogger(presenter))
            )
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_root)
        // Lets the binding observe the model's values with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(rootHolder)

        val listener =  object : MyBottomNavigationView.NavigationListener {
            override fun onItemReselected(myNavigationItem: MyNavigationItem) {

            }

            // The tab switch happens here, not on reselection. Home reuses one lazily created
            // fragment; every other tab builds a new fragment each time.
            override fun onItemSelected(myNavigationItem: MyNavigationItem) {
                // GALLERY also hides its badge before showing the list.
                when (myNavigationItem) {
                    MyNavigationItem.HOME -> supportFragmentManager.beginTransaction().replace(R.id.fragment_container, homeFragment).commit()
                    MyNavigationItem.PALETTE -> supportFragmentManager.beginTransaction().replace(R.id.fragment_container, PaletteTabFragment()).commit()
                    MyNavigationItem.GALLERY -> {
                        this@RootActivity.binding.bottomNavigationView.setMyGalleryBadgeVisibility(false)
                        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, DrawListFragment()).commit()
                    }
                    MyNavigationItem.NOTIFICATION -> supportFragmentManager.beginTransaction().replace(R.id.fragment_container, NotificationTabFragment()).commit()
                    MyNavigationItem.MYPAGE -> supportFragmentManager.beginTransaction().replace(R.id.fragment_container, MyPageFragment()).commit()
                }
            }
        }

        // The tab to open comes from the intent; a missing extra, or one of another type, falls
        // back to HOME.
        val myNavigationItem = intent.getSerializableExtra("BUNDLE_MY_NAVIGATION_ITEM") as? MyNavigationItem ?: MyNavigationItem.HOME

        // The listener is assigned before updateSelection, so it is already in place when the
        // starting selection is applied.
        binding.bottomNavigationView.apply {
            this.listener = listener
            updateSelection(myNavigationItem)
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so earlier
        // versions skip the request; on newer ones it is launched on every creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Detaches the view first, then disposes all subscriptions and cancels the coroutine scope
     * before the platform teardown.
     */
    override fun onDestroy() {
        presenter.view = null
        presenter.subscriptions.dispose()
        cancel()
        super.onDestroy()
    }

    override fun showProgress() {
        // Shows the update dialog through the framework fragment manager, unlike the other dialogs
        // here.
        UpdateDialogFragment().show(fragmentManager, "update")
    }

    override fun showNicknamePrompt() {
        NicknameDialogFragment().show(supportFragmentManager, "RequestNicknameDialogFragment")
    }

    /**
     * Shows the rate request dialog.
     */
    override fun openHome() {
        RequestRateDialogFragment().show(supportFragmentManager, "RequestRateDialogFragment")
    }

    /**
     * The last argument is the same id string that onTextEntered compares against.
     */
    override fun showOnboarding() {
        with(
          MessageDialogFragment.createInstance(
            getString(R.string.protect_your_account_title),
            getString(R.string.protect_your_account_message),
            getString(R.string.protect_your_account_ok),
            getString(R.string.cancel),
            "MESSAGE_ID_PROTECT_YOUR_ACCOUNT"
          )
        ) {
            show(supportFragmentManager, "MESSAGE_ID_PROTECT_YOUR_ACCOUNT")
        }
    }

    /**
     * Only the account-protection id leads anywhere: it opens account creation, and any other text
     * is ignored.
     */
    override fun onTextEntered(text: String) {
        if (text == "MESSAGE_ID_PROTECT_YOUR_ACCOUNT") {
            startActivity(Intent(this, CreateAccountActivity::class.java))
        }
    }

    /**
     * Submitted text is ignored.
     */
    override fun onTextSubmitted(text: String) {

    }

    companion object {
        const val TAB_COUNT = 3
        const val INITIAL_TAB_INDEX = 0
    }
}
