/*
 * Binds one shared BitmapThumbnailMaker to the ThumbnailMaker type, built from one unqualified
 * dependency and the "io"-qualified one.
 */
package app.di

import app.data2.BitmapThumbnailMaker
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.data2.ThumbnailMaker

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val ThumbnailMakerDefinition: Module.() -> Unit = {
    single<ThumbnailMaker> { BitmapThumbnailMaker(get(), get(named("io"))) }
}
