/*
 * Dagger module that supplies NorlaliaService by taking the service from
 * NorlaliaApiClient.getInstance().
 */
package net.garvalor.norlalia.di

import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.domain.service.NorlaliaService

@Module
class ApiModule {
    @Provides
    fun provideApiService(): NorlaliaService = NorlaliaApiClient.getInstance().service
}
