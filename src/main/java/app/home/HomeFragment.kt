package app.home

import android.view.View
import androidx.activity.u_2
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.q_2
import app.databinding2.FragmentHomeBinding
import app.navigation.IntentNavigator
import app.settings.AppSettings
import com.google.android.material.tabs.TabLayoutMediator
import net.garvalor.norlalia.R

class HomeFragment : q_2(R.layout.fragment_home) {

    companion object {
        const val DEFAULT_TAB = 0
    }

    var binding: FragmentHomeBinding? = null

    val navigator: IntentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        u_2.y(this).a(null, IntentNavigator::class, null)
    }

    val tabState: AppSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        u_2.y(this).a(null, AppSettings::class, null)
    }

    override fun b1() {
        // Cleared so this fragment does not keep the binding past this callback.
        binding = null
        super.b1()
    }

    override fun j1(view: View) {
        binding = (ViewDataBinding.d(R.layout.fragment_home, view, null) as FragmentHomeBinding).apply {
            vpHomeContent.adapter = HomePagerAdapter(this@HomeFragment)
            // The view does not save page state; the start page is taken from tabState below.
            vpHomeContent.isSaveEnabled = false
            // Capped at 2, the last of the three pages, so a larger stored index cannot select a
            // missing page.
            val defaultIndex = tabState.getHomeTabIndex().coerceAtMost(2)
            vpHomeContent.b(defaultIndex, false)
            // Labels must cover the same three positions that HomePagerAdapter creates.
            TabLayoutMediator(htlHomeTab, vpHomeContent) { tab, position ->
                tab.text = when (position) {
                    0 -> "フォロー"
                    1 -> "新着"
                    2 -> "検索"
                    else -> throw IllegalArgumentException("存在しないindexです")
                }
            }.a()
            val callback = PageChangeListener(this@HomeFragment)
            vpHomeContent.e.a.add(callback)
            htlSearchField.setOnEditorActionListener(SearchEditorActionListener(this@HomeFragment))
        }
    }
}
