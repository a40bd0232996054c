/*
 * Dagger module that builds the preference and user-name storage objects. PreferenceImpl is made
 * from the Application that ApplicationModule provides. UserNameStoreImpl combines it with
 * AuthService from AuthModule and NorlaliaService from ApiModule, so this module relies on those
 * three sitting in the same component, as they do in AppComponent.
 */
package net.garvalor.norlalia.di

import android.app.Application
import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.infra.preference.PreferenceImpl
import net.garvalor.norlalia.uploadWork.UserNameStore
import net.garvalor.norlalia.uploadWork.UserNameStoreImpl

@Module
class PreferenceModule {
    @Provides
    fun provideUserNamePreference(context: Application): PreferenceImpl {
        return PreferenceImpl(context)
    }

    /**
     * Unscoped, so each request builds a new UserNameStoreImpl around a new PreferenceImpl.
     */
    @Provides
    fun provideUserNameStoreService(authService: AuthService, service: NorlaliaService, preference: PreferenceImpl): UserNameStore {
        return UserNameStoreImpl(authService, service, preference)
    }
}
