/*
 * Binds one shared PaletteSyncFactoryImpl to PaletteSyncFactory; its third and fourth arguments
 * come from the "official_palettes" and "io" qualifiers, and both must be registered.
 */
package app.di

import app.data2.PaletteSyncFactory
import app.data2.PaletteSyncFactoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val PaletteSyncFactoryDefinition: Module.() -> Unit = {
    single<PaletteSyncFactory> { PaletteSyncFactoryImpl(get(), get(), get(named("official_palettes")), get(named("io"))) }
}
