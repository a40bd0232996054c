/*
 * Bundles the view, view model, analytics, settings, pager and item factory with the dialog's
 * mutable state. It has no methods, so callers update every field directly.
 */
package app.menu2

import analytics.AnalyticsTracker
import app.palette.list.PaletteItemFactory
import app.settings.AppSettings
import net.garvalor.norlalia.common.model.application.PagingKey
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.service.localdata.Palette
import palette3.PaletteListPager

/**
 * State and collaborators of the postable palette dialog.
 */
class MenuController(
    val viewInput: MenuView,
    val viewModel: PaletteViewModel,
    val analytics: AnalyticsTracker,
    val userSettings: AppSettings,
    val paletteListPager: PaletteListPager,
    val itemFactory: PaletteItemFactory,
) {
    /**
     * Nullable, so callers must check it before notifying.
     */
    var listener: PaletteSelectListener? = null
    var initialized: Boolean = false
    val selectedItems: MutableList<Palette> = mutableListOf()

    /**
     * Shared container that lets all subscriptions be cleared together.
     */
    val subscriptions = CompositeDisposable()
    /**
     * Starts at the empty key, before any page is loaded.
     */
    var pagingKey: PagingKey = PagingKey.empty()

}
