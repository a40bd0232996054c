/*
 * Supplies the home pager's three pages by position, in the order of the tab labels set in
 * HomeFragment; any other position throws.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.IntentNavigator
import app.solnonix.SolnoNixFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timeline2.TimelineFragment

/**
 * Implements KoinComponent so the navigator can be injected outside a fragment.
 */
class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment), KoinComponent {

    private val navigator: IntentNavigator by inject()

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> {
            TimelineFragment()
        }
        1 -> {
            SolnoNixFragment()
        }
        2 -> {
            navigator.belvoLix()
        }
        else -> {
            throw IllegalArgumentException("存在しないindexです")
        }
    }
}
