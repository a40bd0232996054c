/*
 * Dagger component that builds the upload screen's object graph from four modules and injects the
 * presenter into UploadPaletteActivity. Dagger generates DaggerUploadPaletteActivityComponent from
 * it, and onCreate uses it.
 */
package net.garvalor.norlalia.uploadPalette

import dagger.Component
import net.garvalor.norlalia.di.ApiModule
import net.garvalor.norlalia.di.ApplicationModule
import net.garvalor.norlalia.di.AuthModule

@Component(modules = arrayOf(
    ApplicationModule::class,
    ApiModule::class,
    AuthModule::class,
    UploadPaletteActivityModule::class))
interface UploadPaletteActivityComponent {
    fun inject(uploadPaletteActivity: UploadPaletteActivity);
}
