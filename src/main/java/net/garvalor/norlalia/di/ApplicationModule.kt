/*
 * Dagger module built with an Application, which it returns whenever an Application is requested.
 */
package net.garvalor.norlalia.di

import android.app.Application
import dagger.Module
import dagger.Provides

@Module
class ApplicationModule (private val application: Application) {
    @Provides
    fun provideApplication(): Application {
        return application
    }
}
