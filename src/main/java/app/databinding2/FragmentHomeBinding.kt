/*
 * Looks up the search field, tab row and pager of an inflated home layout once, in bind, and keeps
 * them alongside the view bind was given, which getRoot returns.
 */
package app.databinding2

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import net.garvalor.norlalia.R

/**
 * Views of layout/fragment_home: the search field, the tab row and the three-page pager.
 */
class FragmentHomeBinding private constructor(
    private val rootView: View,
    val htlSearchField: EditText,
    val htlHomeTab: TabLayout,
    val vpHomeContent: ViewPager2
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup searches the given view and its children, and the !! turns a missing id into
         * an exception here, before any field is stored.
         */
        fun bind(view: View): FragmentHomeBinding = FragmentHomeBinding(
            view,
            view.findViewById<EditText>(R.id.htlSearchField)!!,
            view.findViewById<TabLayout>(R.id.htlHomeTab)!!,
            view.findViewById<ViewPager2>(R.id.vpHomeContent)!!
        )
    }
}
