package app.draw.controller

import app.dorsavan.DorsaVanItemsKt
import app.ui.grid.GridMetrics
import org.koin.dsl.module
import palette.PaletteProvider
import palette.PaletteProviderImpl
import settings2.Settings2
import settings2.SharedPreferencesSettings
import tooltip.NibTooltipFactory
import tooltip.TooltipFactory

/**
 * Koin 依赖注入模块
 */
val AppModules = module {

    single<TooltipFactory> {
        NibTooltipFactory()
    }

    single<Settings2> {
        // get() supplies the constructor argument from the Koin graph, so resolution fails on
        // first request unless some loaded module declares that type.
        SharedPreferencesSettings(get())
    }

    single {
        GridMetrics(get())
    }

    single {
        DorsaVanItemsKt()
    }

    single<PaletteProvider> {
        PaletteProviderImpl()
    }
}
