/*
 * Supplies the search pager's three pages from a fixed list of fragments created together with the
 * adapter.
 */
package net.garvalor.norlalia.ui.draw.neta.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import net.garvalor.norlalia.ui.draw.neta.search.odais.OdaisFragment
import net.garvalor.norlalia.sns.tortanor.past.JalneRelFragment
import net.garvalor.norlalia.ui.draw.neta.search.userevents.ObbeTiaFragment

class SearchNetaAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    // NOTE: フラグメントのインスタンスをここで持つようにしている
    private val items: List<Fragment> = listOf(
        OdaisFragment.createInstance(),
        JalneRelFragment(),
        ObbeTiaFragment.createInstance(),
    )

    /**
     * Exposes the held fragments so callers can reach each page directly.
     */
    fun getItems() = items

    override fun getItemCount() = items.size

    /**
     * Returns the stored instance instead of a new one, so each position always gets the same
     * fragment.
     */
    override fun createFragment(position: Int) = items[position]

    // NOTE: Item単位でhashCodeによりユニークに扱う
    override fun getItemId(position: Int) = items[position].hashCode().toLong()
    /**
     * Only the hash codes of the three held fragments count as present, which lets
     * FragmentStateAdapter match ids against getItemId.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }
}
