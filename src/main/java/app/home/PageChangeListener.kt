/*
 * Writes each newly selected home page position into the shared settings.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.tabState.homeTabIndex = position
    }
}
