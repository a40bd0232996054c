/*
 * Dagger component injecting UploadWorkActivity from four modules; the upload module's Application
 * parameters must be bound by one of the others.
 */
package net.garvalor.norlalia.di

import dagger.Component
import net.garvalor.norlalia.upload.UploadWorkActivity

@Component(
    modules = [
        ApplicationModule::class,
        ApiModule::class,
        AuthModule::class,
        UploadWorkActivityModule::class
    ]
)
interface UploadWorkActivityComponent {
    fun inject(target: UploadWorkActivity)
}
