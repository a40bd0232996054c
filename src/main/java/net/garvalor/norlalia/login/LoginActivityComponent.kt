/*
 * Dagger component that combines the application, analytics, logger and login modules, so each
 * LoginActivity gets its presenter through field injection from a newly built graph.
 */
package net.garvalor.norlalia.login

import dagger.Component

import net.garvalor.norlalia.analytics.NorlaliaAnalyticsModule
import net.garvalor.norlalia.di.ApplicationModule
import net.garvalor.norlalia.logger.NorlaliaLoggerModule

@Component(
    modules = [
        ApplicationModule::class,
        NorlaliaAnalyticsModule::class,
        NorlaliaLoggerModule::class,
        LoginActivityModule::class
    ]
)
interface LoginActivityComponent {
    fun inject(target: LoginActivity)
}
