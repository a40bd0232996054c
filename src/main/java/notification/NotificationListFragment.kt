package notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.u_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.MultiActionTaskRunner
import app.databinding2.RefreshableListBindingBase
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import ui.dpToPxIntFragment

class NotificationListFragment : Fragment(), NotificationLinkListener {

    /**
     * Read from the arguments on first use. The arguments must hold a NotificationType under this
     * key, or the cast throws.
     */
    private val notificationType by lazy { p1().getSerializable("BUNDLE_KEY_NOTIFICATION_TYPE") as NotificationType }
    private val state = NotificationState()

    /**
     * The presenter gets this fragment as its link listener and shares `state` with it, so the
     * observers below see everything it posts.
     */
    val presenter: NotificationsPresenter by lazy {
        u_2.y(this).a(
            { vr.a_2(arrayOf<Any?>(notificationType, this, state).toMutableList()) },
            NotificationsPresenter::class,
            null
        )
    }
    private val linkIntentFactory: IntentNavigator by lazy { u_2.y(this).a(null, IntentNavigator::class, null) }

    lateinit var binding: RefreshableListBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(J0()), R.layout.fragment_content, null, true, null)
        return binding.e
    }

    /**
     * Clears the presenter's link listener before teardown so the presenter no longer refers to
     * this fragment.
     */
    override fun c1() {
        presenter.view = null
        presenter.disposables.e()
        yp.b_2.b().k(presenter)
        super.c1()
    }

    override fun openUrl(url: String) {
        val intent = linkIntentFactory.createWebIntent(q1(), url)
        v1(intent)
    }

    override fun j1(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(J0())
        binding.recyclerView.i(SpacingItemDecoration(dpToPxIntFragment(8, this), 0, 0))
        binding.recyclerView.adapter =
            NotificationAdapter(O0()) { item ->
                val notification = presenter.notifications[item.id]
                presenter.view?.openUrl(notification.url)
            }
        binding.refreshLayout.setOnRefreshListener(
            MultiActionTaskRunner(
                this,
                7
            )
        )

        // 状態の変化をオブザーブする
        state.notifications.observe(O0(), NotificationListObserver(this))
        state.infoState.observe(O0(), InfoViewObserver(this))
        // Registered after the observers are attached, so a reload started by a settings event is
        // rendered.
        yp.b_2.b().i(presenter)

        // Every view creation starts a fresh load, which first clears any earlier results.
        presenter.loadNotifications()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
