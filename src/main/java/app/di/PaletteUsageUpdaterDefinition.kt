/*
 * Binds one shared PaletteUsageUpdater to the PaletteUsage type, so lookups must use PaletteUsage.
 */
package app.di

import org.koin.core.module.Module
import palette3.PaletteUsage
import palette3.PaletteUsageUpdater

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val PaletteUsageUpdaterDefinition: Module.() -> Unit = {
    single<PaletteUsage> { PaletteUsageUpdater(get(), get()) }
}
