/*
 * Dagger module that builds the work detail presenter from the graph's logger, analytics, auth
 * service and domain service; the method has no scope annotation, so each injection gets a new
 * presenter.
 */
package net.garvalor.norlalia.workDetail

import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.logger.NorlaliaLogger

@Module
class WorkDetailModule {
    @Provides
    fun provideWorkDetailPresenter(logger: NorlaliaLogger, analytics: NorlaliaAnalytics, auth: AuthService, service: NorlaliaService): WorkDetailContract.Presenter {
        return WorkDetailPresenter(logger, analytics, auth, service)
    }

}
