package net.garvalor.norlalia.ui.common

/**
 * [InfoView] のサイズ
 *
 * @property value サイズ(dp)
 */
enum class InfoViewSize(val value: Int) {
    /**
     * Heights in dp; the view holder applies them when binding.
     */
    TYNY(64),
    SMALL(96),
    MEDIUM(128),
    LARGE(156)
}
