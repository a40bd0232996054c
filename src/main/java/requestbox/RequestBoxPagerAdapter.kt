/*
 * Serves two request-box fragments to a ViewPager2. The first is built with the completed flag
 * false and the second with it true. Both instances are made once and returned every time. Item
 * ids are their hash codes, and containsItem accepts only ids from this fixed list.
 */
package requestbox

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RequestBoxPagerAdapter(fragmentActivity: FragmentActivity)
    : FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {

    val fragments: List<Fragment> = listOf(
        RequestBoxFragment().apply { arguments = Bundle().apply { putBoolean("EXTRA_KEY_IS_COMPLETED", false) } },
        RequestBoxFragment().apply { arguments = Bundle().apply { putBoolean("EXTRA_KEY_IS_COMPLETED", true) } }
    )

    override fun containsItem(itemId: Long): Boolean {
        // Returns false for any id not belonging to one of the two stored fragments.
        return fragments.firstOrNull { it.hashCode().toLong() == itemId } != null
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount() = fragments.size

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }
}
