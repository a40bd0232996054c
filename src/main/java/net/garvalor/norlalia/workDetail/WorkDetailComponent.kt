/*
 * Dagger component that assembles the logger, analytics, API, auth and both screen modules.
 * WorkDetailActivity builds it with an ApplicationModule around its application and calls inject
 * to fill its presenter fields.
 */
package net.garvalor.norlalia.workDetail

import dagger.Component

import net.garvalor.norlalia.analytics.NorlaliaAnalyticsModule
import net.garvalor.norlalia.di.ApiModule
import net.garvalor.norlalia.di.ApplicationModule
import net.garvalor.norlalia.di.AuthModule
import net.garvalor.norlalia.logger.NorlaliaLoggerModule

@Component(modules = arrayOf(
        ApplicationModule::class,
        NorlaliaLoggerModule::class,
        NorlaliaAnalyticsModule::class,
        ApiModule::class,
        AuthModule::class,
        UserSummaryModule::class,
        WorkDetailModule::class))
interface WorkDetailComponent {
    fun inject(target: WorkDetailActivity)
}
