/*
 * Supplies the notification screen's pages, one NotificationListFragment per entry in types, each
 * given its NotificationType through the fragment arguments.
 */
package notification

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NotificationPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    private val types = listOf(
        NotificationType.ALL,
        NotificationType.THREADS
    )

    /**
     * Position 0 gets ALL and position 1 gets THREADS, and getItemCount keeps position within
     * types.
     */
    override fun createFragment(position: Int): Fragment {
        return NotificationListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "BUNDLE_KEY_NOTIFICATION_TYPE",
                    types[position]
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return types.size
    }
}
