/*
 * Dagger component joining the application, API, auth, local database and preference modules, with
 * one injection method taking an AppCompatActivity.
 */
package net.garvalor.norlalia.di

import android.support.v7.app.AppCompatActivity
import dagger.Component

@Component(modules = [
    ApplicationModule::class,
    ApiModule::class,
    AuthModule::class,
    LocalDatabaseModule::class,
    PreferenceModule::class
])
interface AppComponent {
    fun inject(target: AppCompatActivity)
}
