/*
 * Binds one shared PictureUploadSource to the PictureUploader type, built from two
 * container-resolved dependencies.
 */
package app.di

import app.data.PictureUploadSource
import org.koin.core.module.Module
import app.data.PictureUploader

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val PictureUploadSourceDefinition: Module.() -> Unit = {
    single<PictureUploader> { PictureUploadSource(get(), get()) }
}
