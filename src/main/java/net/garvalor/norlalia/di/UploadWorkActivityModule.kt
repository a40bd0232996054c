/*
 * Dagger module for the upload screen that assembles the presenter from storage, user-name,
 * upload, Twitter and preference services. FileGeneratorService is requested by both the upload
 * service and the Twitter service; because no provider is scoped, each of them receives its own
 * FileGeneratorServiceImpl instance. Providers that need a Context take the Application rather
 * than an Activity.
 */
package net.garvalor.norlalia.di

import android.app.Application
import dagger.Module
import dagger.Provides
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.domain.service.FileGeneratorService
import net.garvalor.norlalia.domain.service.PreferenceService
import net.garvalor.norlalia.domain.service.TwitterService
import net.garvalor.norlalia.infra.PreferenceServiceImpl
import net.garvalor.norlalia.infra.TwitterServiceImpl
import net.garvalor.norlalia.model.CanvasDao
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.upload.FileGeneratorServiceImpl
import net.garvalor.norlalia.upload.UploadPresenter
import net.garvalor.norlalia.upload.UploadWorkContract
import net.garvalor.norlalia.upload.UploadWorkService
import net.garvalor.norlalia.upload.UploadWorkServiceImpl
import net.garvalor.norlalia.upload.UploadWorkViewModel
import net.garvalor.norlalia.upload.UserNamePreference
import net.garvalor.norlalia.upload.UserNameStore
import net.garvalor.norlalia.upload.UserNameStoreImpl

@Module
class UploadWorkActivityModule {
    @Provides
    fun provideUploadWorkViewModel(): UploadWorkViewModel = UploadWorkViewModel()

    @Provides
    fun provideCanvasDao(): CanvasDao = NorlaliaDatabase.getDatabase().canvasDao()

    @Provides
    fun provideUserNamePreference(context: Application): UserNamePreference = UserNamePreference(context)

    @Provides
    fun provideUserNameStore(authService: AuthService, norlaliaService: NorlaliaService, preference: UserNamePreference): UserNameStore = UserNameStoreImpl(authService, norlaliaService, preference)

    @Provides
    fun provideFileGeneratorService(context: Application): FileGeneratorService = FileGeneratorServiceImpl(context)

    @Provides
    fun provideUploadWorkService(authService: AuthService, norlaliaService: NorlaliaService, fileGeneratorService: FileGeneratorService): UploadWorkService = UploadWorkServiceImpl(authService, norlaliaService, fileGeneratorService)

    @Provides
    fun provideTwitterService(fileGeneratorService: FileGeneratorService): TwitterService = TwitterServiceImpl(fileGeneratorService)

    @Provides
    fun providePreferenceService(context: Application): PreferenceService = PreferenceServiceImpl(context)

    @Provides
    fun provideUploadWorkPresenter(
        viewModel: UploadWorkViewModel,
        canvasDao: CanvasDao,
        userNameStore: UserNameStore,
        uploadWorkService: UploadWorkService,
        twitterService: TwitterService,
        preferenceService: PreferenceService
    ): UploadWorkContract.Presenter = UploadPresenter(canvasDao, userNameStore, uploadWorkService, twitterService, preferenceService)
}
