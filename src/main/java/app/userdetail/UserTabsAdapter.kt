package app.userdetail

import androidx.fragment.app.l0_2
import androidx.fragment.app.p0_2
import androidx.fragment.app.q_2

class UserTabsAdapter(fragmentManager: l0_2, private val fragments: List<q_2>) : p0_2(fragmentManager, 0) {

    /**
     * Titles may be shorter than fragments; positions without a title get an empty string.
     */
    var titles: List<CharSequence> = emptyList()

    override fun c(): Int {
        return fragments.size
    }

    override fun d(position: Int): CharSequence {
        return titles.getOrNull(position) ?: ""
    }

    override fun k(position: Int): q_2 {
        return fragments[position]
    }
}
