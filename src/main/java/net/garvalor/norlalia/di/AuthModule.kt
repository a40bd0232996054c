/*
 * Dagger module binding AuthService to AuthServiceImpl; with no scope, each request creates a new
 * instance.
 */
package net.garvalor.norlalia.di

import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.auth.AuthServiceImpl
import net.garvalor.norlalia.domain.service.AuthService

@Module
class AuthModule {
    @Provides
    fun provideAuthService(): AuthService {
        return AuthServiceImpl()
    }
}
