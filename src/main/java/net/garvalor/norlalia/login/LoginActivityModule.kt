/*
 * Provides the login presenter by building LoginPresenter from the logger and analytics that the
 * component's other modules supply.
 */
package net.garvalor.norlalia.login

import dagger.Module
import dagger.Provides

import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.logger.NorlaliaLogger

@Module
class LoginActivityModule {
    @Provides
    fun provideLoginPresenter(
        logger: NorlaliaLogger,
        analytics: NorlaliaAnalytics
    ): LoginContract.Presenter {
        return LoginPresenter(logger, analytics)
    }
}
