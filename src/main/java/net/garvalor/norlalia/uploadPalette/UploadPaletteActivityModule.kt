/*
 * Tells Dagger how to build the upload screen's presenter. The presenter needs a UserNameStore and
 * an UploadPaletteService. Both take AuthService and NorlaliaService from the other modules of the
 * component. The Preference and the FileGeneratorService are built from the Application supplied
 * by ApplicationModule. None of the methods is scoped, so each injection request gets new
 * instances.
 */
package net.garvalor.norlalia.uploadPalette

import android.app.Application
import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FileGeneratorService
import net.garvalor.norlalia.domain.service.UploadPaletteService
import net.garvalor.norlalia.infra.preference.Preference
import net.garvalor.norlalia.infra.preference.PreferenceImpl
import net.garvalor.norlalia.infra.service.UploadPaletteServiceImpl
import net.garvalor.norlalia.uploadWork.FileGeneratorServiceImpl
import net.garvalor.norlalia.uploadWork.UserNameStore
import net.garvalor.norlalia.uploadWork.UserNameStoreImpl

@Module
class UploadPaletteActivityModule {

    /**
     * Preference is needed only by the UserNameStore below, so it is built once per injection.
     */
    @Provides
    fun providePreference(context: Application): Preference {
        return PreferenceImpl(context)
    }

    @Provides
    fun provideUserNameStore(
        authService: AuthService,
        norlaliaService: NorlaliaService,
        preference: Preference
    ): UserNameStore {
        return UserNameStoreImpl(authService, norlaliaService, preference)
    }

    @Provides
    fun provideFileGeneratorService(context: Application): FileGeneratorService {
        return FileGeneratorServiceImpl(context)
    }

    /**
     * The FileGeneratorService from the method above is passed in here, so uploads use
     * FileGeneratorServiceImpl.
     */
    @Provides
    fun provideUploadPaletteService(
        authService: AuthService,
        norlaliaService: NorlaliaService,
        fileGeneratorService: FileGeneratorService
    ): UploadPaletteService {
        return UploadPaletteServiceImpl(authService, norlaliaService, fileGeneratorService)
    }

    /**
     * This is the only binding the activity requests directly; every other binding here is built
     * only as one of its dependencies.
     */
    @Provides
    fun provideUploadPalettePresenter(
        userNameStore: UserNameStore,
        uploadPaletteService: UploadPaletteService
    ): UploadPaletteContract.Presenter {
        return UploadPalettePresenter(userNameStore, uploadPaletteService)
    }
}
