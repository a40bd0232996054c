/*
 * Kinds of home tab; FOLLOWING_TAG repeats per followed tag.
 */
package net.garvalor.norlalia.ui.home

enum class HomeTabFragmentType {
    NEWEST_WORKS,
    TREND_WORKS,
    FOLLOWING_WORKS,
    EVENT_CATALOG,
    FOLLOWING_TAG
}
