package app.home

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(val fragment: HomeFragment) : ViewPager2.e_2() {

    /**
     * Stores each selected page so HomeFragment can reopen on it.
     */
    override fun c(position: Int) {
        fragment.tabState.setHomeTabIndex(position)
    }
}
