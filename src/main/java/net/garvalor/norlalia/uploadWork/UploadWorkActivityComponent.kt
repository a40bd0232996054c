/*
 * Dagger component that builds this activity's dependencies from the application, API, auth and
 * activity modules and injects them into UploadWorkActivity.
 */
package net.garvalor.norlalia.uploadWork

import dagger.Component
import net.garvalor.norlalia.di.ApiModule
import net.garvalor.norlalia.di.ApplicationModule
import net.garvalor.norlalia.di.AuthModule

@Component(modules = arrayOf(
        ApplicationModule::class,
        ApiModule::class,
        AuthModule::class,
        UploadWorkActivityModule::class
))
interface UploadWorkActivityComponent {
    fun inject(target: UploadWorkActivity)
}
