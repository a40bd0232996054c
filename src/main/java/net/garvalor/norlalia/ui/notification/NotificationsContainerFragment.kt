/*
 * Hosts the user notifications screen. Once its view exists, it logs the screen event and puts a
 * NotificationsFragment, built with UserNotificationsParam, into its container.
 */
package net.garvalor.norlalia.ui.notification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.databinding.FragmentNotificationsContainerBinding
import org.koin.android.ext.android.inject

class NotificationsContainerFragment : Fragment(R.layout.fragment_notifications_container) {
    companion object {
        fun createInstance(): NotificationsContainerFragment {
            return NotificationsContainerFragment()
        }
    }

    /**
     * Resolved from Koin lazily, on first use in onViewCreated.
     */
    private val analytics: NorlaliaAnalytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreenEvent(Screen.UserNotifications())

        val binding = FragmentNotificationsContainerBinding.bind(view)
        // A child transaction ties the inner fragment to this fragment's lifecycle, and replace
        // swaps out whatever already fills the container.
        childFragmentManager.beginTransaction().apply {
            replace(
                binding.fragmentContainer.id,
                NotificationsFragment.createInstance(NotificationsParam.UserNotificationsParam())
            )
        }.commit()
    }
}
