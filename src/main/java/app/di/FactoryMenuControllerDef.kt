/*
 * Builds a MenuController from two values the caller passes by position, plus four dependencies
 * taken from the scope. The tracker, settings, pager and item factory each resolve by type with no
 * qualifier.
 */
package app.di

import analytics.AnalyticsTracker
import app.menu2.MenuController
import app.menu2.MenuView
import app.palette.list.PaletteItemFactory
import app.settings.AppSettings
import app.menu2.PaletteViewModel
import palette3.PaletteListPager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryMenuControllerDef : Function2<Scope, ParametersHolder, MenuController> {

    override fun invoke(scope: Scope, params: ParametersHolder): MenuController {
        // Index 0 must hold a MenuView and index 1 a PaletteViewModel, in that order.
        val view: MenuView = params.elementAt(0, MenuView::class)
        return MenuController(
            view,
            params.elementAt(1, PaletteViewModel::class),
            scope.get(AnalyticsTracker::class),
            scope.get(AppSettings::class),
            scope.get(PaletteListPager::class),
            scope.get(PaletteItemFactory::class),
        )
    }
}
