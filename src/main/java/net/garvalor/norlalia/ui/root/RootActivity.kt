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
import app.rx.ErrorHandlers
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
import root.RootBindingModel
import root.RootPresenter
import root.RootView
import ui.dialog.RequestRateDialogFragment
import ui.dialog.UpdateDialogFragment
import java.util.UUID

class RootActivity : BillingActivity(), RootView, CoroutineScope, TextCallback {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others; the whole scope
     * is cancelled in onDestroy.
     */
    override val coroutineContext =  Dispatchers.Main + SupervisorJob()
    // view

    private lateinit var binding: MainBaseBinding

    // model

    private val presenter: RootPresenter by lazy { RootViewModelProvider(this, LaunchedFlagProvider(this))() }
    private val eventBus: AnalyticsTracker by lazy { EventBusProvider(this).get() }
    private val rootHolder = RootBindingModel()

    private val homeFragment by lazy(HomeFragmentFactory)

    /**
     * Registered as a field initializer because registerForActivityResult throws once the activity
     * is STARTED. Each answer is tracked as an analytics event carrying the granted flag.
     */
    private val permissionLauncher = registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { granted -> eventBus.trackEvent(NotificationPermissionEvent(granted)) }


    override fun getPurchaseSource(): Int {
        return TAB_COUNT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.view = this
        presenter.rootViewModel = rootHolder
        val settings = presenter.settings
        // Visibility is set from settings before any load starts, so the hidden state holds from
        // the first binding.
        presenter.rootViewModel.contentVisibility.value = if (settings.isContentHidden()) View.GONE else View.VISIBLE

        val authRepository = presenter.authRepository
        val disposables = presenter.disposables
        // Each chain subscribes to getUser on its own, doing the work on io and delivering results
        // on the main thread.
        disposables.add(
            authRepository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presenter.onUserLoaded(it) }, ErrorHandlers.DEFAULT)
        )

        // A device id is generated and stored when none exists yet
        var deviceId = settings.getDeviceId()
        // An empty id means none was stored. The new UUID is saved so later launches reuse it.
        // This must run before the registration chain captures deviceId.
        if (deviceId.isEmpty()) {
            val newDeviceId = UUID.randomUUID().toString()
            deviceId = newDeviceId
            settings.saveDeviceId(newDeviceId)
        }
        // Registration failures go to the presenter, not to ErrorHandlers.DEFAULT.
        disposables.add(
            authRepository.getUser()
                .flatMap { presenter.prepareDeviceRegistration(it) }
                .flatMap { presenter.registerDevice(it, deviceId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presenter.onDeviceRegistered(it) }, { presenter.onDeviceRegistrationFailed(it) })
        )

        disposables.add(
            authRepository.getUser()
                .flatMapCompletable { presenter.syncUser(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presenter.onUserSynced() }, { presenter.onUserSyncFailed(it) })
        )

        // With no subscribeOn, subscription happens on the main thread unless fetch switches
        // threads itself.
        disposables.add(
            presenter.startupService.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presenter.onStartupLoaded(it) }, { presenter.onStartupLoadFailed(it) })
        )

        // Setup only runs while the settings flag says it is not done.
        if (!settings.isSetupDone()) {
            disposables.add(
                presenter.setupService.run()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ presenter.onSetupCompleted() }, { presenter.onSetupFailed(it) })
            )
        }

        // Binding happens after rootHolder is wired to the presenter. lifecycleOwner lets LiveData
        // values such as contentVisibility update the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_root)
        binding.lifecycleOwner = this
        binding.viewModel = rootHolder

        val listener =  object : MyBottomNavigationView.NavigationListener {
            override fun updateSelection(myNavigationItem: MyNavigationItem) {

            }

            // The tab switch happens here, not in updateSelection. Home reuses one lazily created
            // fragment; every other tab builds a new fragment each time.
            override fun tintIcon(myNavigationItem: MyNavigationItem) {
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

        // A missing extra, or one that is not a MyNavigationItem, falls back to HOME.
        val myNavigationItem = intent.getSerializableExtra("BUNDLE_MY_NAVIGATION_ITEM") as? MyNavigationItem ?: MyNavigationItem.HOME

        binding.bottomNavigationView.apply {
            this.listener = listener
            // The listener is assigned first so any callback fired by updateSelection reaches it.
            updateSelection(myNavigationItem)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are never
        // asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Order: detach the view, stop Rx work, cancel coroutines, then call super.
     */
    override fun onDestroy() {
        presenter.view = null
        presenter.disposables.dispose()
        cancel()
        super.onDestroy()
    }

    override fun showProgress() {
        UpdateDialogFragment().show(fragmentManager, "update")
    }

    override fun showNicknamePrompt() {
        NicknameDialogFragment().show(supportFragmentManager, "RequestNicknameDialogFragment")
    }

    override fun openHome() {
        RequestRateDialogFragment().show(supportFragmentManager, "RequestRateDialogFragment")
    }

    override fun showOnboarding() {
        with(
          MessageDialogFragment.Factory.create(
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
     * Only the tag given to the dialog in showOnboarding opens account creation; other text is
     * ignored.
     */
    override fun onTextEntered(text: String?) {
        if (text == "MESSAGE_ID_PROTECT_YOUR_ACCOUNT") {
            startActivity(Intent(this, CreateAccountActivity::class.java))
        }
    }

    override fun onTextSubmitted(text: String?) {

    }

    companion object {
        /**
         * getPurchaseSource returns this value, 3.
         */
        const val TAB_COUNT = 3
        const val INITIAL_TAB_INDEX = 0
    }
}
