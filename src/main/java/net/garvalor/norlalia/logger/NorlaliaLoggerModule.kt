/*
 * Binds NorlaliaLogger to its production implementation for dependency injection.
 */
package net.garvalor.norlalia.logger

import dagger.Module
import dagger.Provides

@Module
class NorlaliaLoggerModule {
    @Provides
    fun provideLogger(): NorlaliaLogger {
        return NorlaliaLoggerProductionImpl()
    }
}
