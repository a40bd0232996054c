package app.menu2

import analytics.AnalyticsTracker
import app.palette.list.PaletteItemFactory
import app.settings.AppSettings
import net.garvalor.norlalia.common.model.application.PagingKey
import palette3.PaletteListPager

/**
 * Parameter names do not follow their types. The type of each parameter says which collaborator it
 * is.
 */
class MenuController(
    private val viewInput: MenuView,
    private val viewModel: PaletteViewModel,
    private val source: AnalyticsTracker,
    private val shareTarget: AppSettings,
    private val navigator: PaletteListPager,
    private val analytics: PaletteItemFactory,
) {
    private var listener: PaletteSelectListener? = null
    private var initialized: Boolean = false
    /**
     * Entries are typed as Any, so this list does not enforce what kind of element it holds.
     */
    private val selectedItems: MutableList<Any> = mutableListOf()

    private val subscriptions = wg.a_2()
    /**
     * Starts at the empty key because no page has been loaded yet.
     */
    private var pagingKey: PagingKey = PagingKey.empty()

}
