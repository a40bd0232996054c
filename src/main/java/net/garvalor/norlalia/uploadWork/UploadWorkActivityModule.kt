/*
 * Dagger module that builds the upload-work screen's presenter and its collaborators from the
 * Application context and already-bound AuthService and NorlaliaService. FileGeneratorService is
 * shared by the upload service and the Twitter service. UserNameStore reads and writes the user
 * name through PreferenceImpl. The presenter takes everything else.
 */
package net.garvalor.norlalia.uploadWork

import android.app.Application

import dagger.Module
import dagger.Provides

import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FileGeneratorService
import net.garvalor.norlalia.domain.service.TwitterService
import net.garvalor.norlalia.domain.service.UploadWorkService
import net.garvalor.norlalia.infra.preference.Preference
import net.garvalor.norlalia.infra.preference.PreferenceImpl
import net.garvalor.norlalia.infra.service.TwitterServiceImpl
import net.garvalor.norlalia.infra.service.UploadWorkServiceImpl
import net.garvalor.norlalia.model.CanvasDao
import net.garvalor.norlalia.model.NorlaliaDatabase

@Module
class UploadWorkActivityModule {

    @Provides
    fun provideCanvasDao(): CanvasDao {
        return NorlaliaDatabase.getDatabase().canvasDao()
    }

    /**
     * This binds the concrete PreferenceImpl for UserNameStore. providePreference below binds the
     * Preference interface separately, so without a scope annotation each request gets its own
     * PreferenceImpl.
     */
    @Provides
    fun provideUserNamePreference(context: Application): PreferenceImpl {
        return PreferenceImpl(context)
    }

    @Provides
    fun provideUserNameStore(authService: AuthService, norlaliaService: NorlaliaService, preference: PreferenceImpl): UserNameStore {
        return UserNameStoreImpl(authService, norlaliaService, preference)
    }

    @Provides
    fun provideFileGeneratorService(context: Application): FileGeneratorService {
        return FileGeneratorServiceImpl(context)
    }

    @Provides
    fun provideUploadWorkService(authService: AuthService, norlaliaService: NorlaliaService, fileGeneratorService: FileGeneratorService): UploadWorkService {
        return UploadWorkServiceImpl(authService, norlaliaService, fileGeneratorService)
    }

    @Provides
    fun provideTwitterService(fileGeneratorService: FileGeneratorService): TwitterService {
        return TwitterServiceImpl(fileGeneratorService)
    }

    @Provides
    fun providePreference(context: Application): Preference {
        return PreferenceImpl(context)
    }

    /**
     * No scope annotation here, so Dagger calls this for every injection of the Presenter,
     * building a fresh instance each time.
     */
    @Provides
    fun provideUploadWorkPresenter(canvasDao: CanvasDao, userNameStore: UserNameStore, uploadWorkService: UploadWorkService, twitterService: TwitterService, preference: Preference): UploadWorkContract.Presenter {
        return UploadWorkPresenter(canvasDao, userNameStore, uploadWorkService, twitterService, preference)
    }
}
