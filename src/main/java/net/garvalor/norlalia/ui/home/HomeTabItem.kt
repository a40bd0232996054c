/*
 * Pairs a tab title and type with a hash-derived id.
 */
package net.garvalor.norlalia.ui.home

class HomeTabItem(val title: String, val homeTabFragmentType: HomeTabFragmentType) {
    val id = (title + homeTabFragmentType.name).hashCode().toLong()
}
