package app.home

import androidx.fragment.app.q_2
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.IntentNavigator
import app.solnonix.SolnoNixFragment
import or.a_2
import or.b_2
import timeline2.TimelineFragment

class HomePagerAdapter(fragment: q_2) : FragmentStateAdapter(fragment), a_2 {

    private val navigator: IntentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolves from the component's own scope when it has one, else from the root scope.
        val component: a_2 = this
        val scope = if (component is b_2) component.a() else component.y0().a.b
        scope.a(null, IntentNavigator::class, null)
    }

    /**
     * Three pages. Positions outside 0..2 reach the else branch and throw.
     */
    override fun getItemCount(): Int = 3

    override fun f(position: Int): q_2 = when (position) {
        0 -> {
            TimelineFragment()
        }
        1 -> {
            SolnoNixFragment()
        }
        // The third page comes from navigator, which is only resolved when this page is first
        // created.
        2 -> {
            navigator.router
        }
        else -> {
            throw IllegalArgumentException("存在しないindexです")
        }
    }
}
