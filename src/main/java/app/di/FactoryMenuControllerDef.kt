package app.di

import analytics.AnalyticsTracker
import app.menu2.MenuController
import app.menu2.MenuView
import app.palette.list.PaletteItemFactory
import app.settings.AppSettings
import app.menu2.PaletteViewModel
import palette3.PaletteListPager
import vr.a_2
import yr.d_2

object FactoryMenuControllerDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Positional parameters: index 0 the MenuView, index 1 a PaletteViewModel. The
        // PaletteListPager comes from the scope, so it is whichever implementation is bound for
        // that type.
        val view: MenuView = params.a(0, MenuView::class)
        @Suppress("LocalVariableName")
        val `$this$factory` = scope
        return MenuController(
            view = view,
            state = params.a(1, PaletteViewModel::class),
            analyticsTracker = `$this$factory`.a(null, AnalyticsTracker::class, null),
            appSettings = `$this$factory`.a(null, AppSettings::class, null),
            paletteListPager = `$this$factory`.a(null, PaletteListPager::class, null),
            itemFactory = `$this$factory`.a(null, PaletteItemFactory::class, null),
        )
    }
}
