/*
 * Registers three singletons in a Koin module, and GridMetrics is built from an argument that Koin
 * resolves from the same container.
 */
package app.draw.controller

import app.ui.grid.GridMetrics
import org.koin.dsl.module
import paste.PaletteProvider
import paste.PaletteProviderImpl
import tooltip.NibTooltipFactory
import tooltip.TooltipFactory

/**
 * Koin 依赖注入模块
 */
val AppModules = module {

    single<TooltipFactory> {
        NibTooltipFactory()
    }

    single {
        GridMetrics(get())
    }

    single<PaletteProvider> {
        PaletteProviderImpl()
    }
}
