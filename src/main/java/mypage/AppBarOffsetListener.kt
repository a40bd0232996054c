package mypage

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/**
 * Hides the profile header once the app bar is nearly collapsed (over 95% of its scroll range),
 * and shows it again as soon as it expands past that point.
 */
class AppBarOffsetListener(private val fragment: MyPageFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val binding = fragment.binding ?: return
        val range = appBarLayout.totalScrollRange
        val collapsed = if (range > 0) -verticalOffset / range.toFloat() else 0f
        binding.profileHeaderView.visibility = if (collapsed > 0.95f) View.INVISIBLE else View.VISIBLE
    }
}
