/*
 * Hosts one notification list. It owns a NotificationState and injects a presenter built from the
 * notification type, itself as link listener, and that state. It renders the state through two
 * observers tied to the view lifecycle. onViewCreated attaches the view, sets up the list and
 * pull-to-refresh, registers the presenter on the event bus, then starts the first load.
 * onDestroyView detaches the presenter, drops pending work and unregisters it.
 */
package notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RefreshableListBindingBase
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NotificationListFragment : Fragment(), NotificationLinkListener {

    /**
     * This is read lazily on the first use of the presenter, and it throws if the arguments or the
     * key are missing or hold another type.
     */
    private val notificationType by lazy { requireArguments().getSerializable("BUNDLE_KEY_NOTIFICATION_TYPE") as NotificationType }
    private val state = NotificationState()

    val presenter: NotificationsPresenter by inject { parametersOf(notificationType, this, state) }
    private val linkIntentFactory: IntentNavigator by inject()

    lateinit var binding: RefreshableListBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.view = null
        // Clearing the disposables drops any in-flight load, so its results are no longer
        // delivered.
        presenter.disposables.clear()
        // This must pair with the register in onViewCreated, because EventBus throws if a
        // subscriber is registered twice when the view is recreated.
        EventBus.getDefault().unregister(presenter)
        super.onDestroyView()
    }

    override fun openUrl(url: String) {
        val intent = linkIntentFactory.createWebIntent(requireContext(), url)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.view = this
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Spacing of 8dp is converted to pixels, for example 16 px at density 2.0.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration((8 * resources.displayMetrics.density).toInt(), 0, 0))
        binding.recyclerView.adapter =
            NotificationAdapter(viewLifecycleOwner) { item ->
                val notification = presenter.notifications[item.id]
                presenter.view?.openUrl(notification.url)
            }
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is dismissed at once, and loading progress shows through the info view
            // instead.
            binding.refreshLayout.isRefreshing = false
            presenter.loadNotifications()
        }

        // 状態の変化をオブザーブする
        state.notifications.observe(viewLifecycleOwner, NotificationListObserver(this))
        state.infoState.observe(viewLifecycleOwner, InfoViewObserver(this))
        EventBus.getDefault().register(presenter)

        presenter.loadNotifications()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
