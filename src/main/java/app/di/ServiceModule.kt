// Registrations: one per block; see build/excluded-sources.txt
package app.di

import app.history.AnimationDeleter
import app.drawing.DrawUpdateListener
import repository.NotificationSettingsState
import palette3.PagingLoader
import palette3.PaletteRemoteSource
import app.userevents.UserEventDataSource
import account.AikotobaUserSource
import account.AnniversarySource
import account.MyProfileSource
import app.data.PictureLoader
import app.data.ReportSubmitter
import app.data.TagSource
import app.data.repository.ItemSource
import app.data2.CanvasDuplicateFactory
import app.data2.DrawSaveFactory
import app.data2.LastUsedPaletteFactory
import app.draw.data.CanvasAndLayersFilter
import app.draw.data.DrawFileProvider
import app.draw.data.DrawImageSource
import app.draw.data.DrawListSource
import app.draw.data.DrawResolver
import app.notes2.ChildNoteSource
import app.notes2.NoteCreatorApi
import app.notes2.PagedNoteSource
import app.notes2.NoteDeleter
import app.pagedata.SettingsUpdater
import app.request.Loader
import app.userevents.UserEventPoster
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import app.data2.PaletteByIdFactory
import app.data2.PaletteSizeFactory
import app.draw.data.DrawPagerFactory
import app.draw.data.DrawPagerFactoryImpl
import app.notes2.NoteListSource
import app.notes2.NoteReporter
import app.notes2.NoteReporterImpl
import app.tagsearch.TagSearcher
import org.koin.dsl.binds
import palette3.PaletteDeleter
import palette3.PaletteUpdater
import repository.NetaRepository
import repository.NetaSource
import repository2.LoadSource
import repository2.NotificationSettingsRepository
import repository2.SettingsSource
import pagination.UserListSource
import pagination.BlockedUsersSource
import pagination.UserListSourceByPage
import pagination.UserPageFetcher
import repository.JalneRelSource
import repository.TortaNorSource
import repository.OdaiSource

/**
 * Holds the one Koin module below. Each registration maps a type, sometimes with a qualifier, to a
 * builder; a `single` builder runs once, on first lookup, and its instance is then shared, while a
 * `factory` builder runs again on every lookup.
 */
object ServiceModule {
    val module = module {
        single<NoteCreatorApi>(definition = NoteCreatorDefinition)
        // The two DrawUpdateListener bindings differ only by qualifier, taken from
        // DrawType.ANIMATION.value and DrawType.CANVAS.value, so a lookup here must pass one of
        // these names to pick a writer.
        single<DrawUpdateListener>(named(DrawType.ANIMATION.value), definition = AnimationUpdateHandlerDefinition)
        single<DrawUpdateListener>(named(DrawType.CANVAS.value), definition = CanvasUpdateWriterDefinition)
        single<DrawFileProvider>(definition = DrawFileRouterDefinition)
        // The same qualifier scheme as the update listeners; the canvas and animation image
        // sources are picked by the DrawType value given at lookup.
        single<DrawImageSource>(named(DrawType.CANVAS.value), definition = CanvasImageSourceDefinition)
        single<DrawImageSource>(named(DrawType.ANIMATION.value), definition = AnimationImageSourceDefinition)
        single<DrawResolver>(definition = DrawResolverDefinition)
        single<DrawSaveFactory>(definition = DrawSaveFactoryDefinition)
        single<CanvasDuplicateFactory>(definition = SingleCanvasDuplicateFactoryDef)
        single<AnimationDeleter>(definition = SingleAnimationDaoDeleterDef)
        single<LastUsedPaletteFactory>(definition = LastUsedPaletteFactoryDefinition)
        single<PaletteRemoteSource>(definition = PaletteLoaderDefinition)
        // Factories, so each lookup under "newest_palettes" or "official_palettes" builds a new
        // PagingLoader. PaletteSyncFactoryDefinition resolves the "official_palettes" one, but
        // because that factory is itself a single, it draws one loader only.
        factory<PagingLoader>(named("newest_palettes"), definition = FactoryPublicPaletteLoaderFalseDef)
        factory<PagingLoader>(named("official_palettes"), definition = FactoryPublicPaletteLoaderTrueDef)
        single<MyProfileSource>(definition = MyProfileSourceDefinition)
        single<AikotobaUserSource>(definition = AikotobaUserSourceDefinition)
        single<AnniversarySource>(definition = AnniversarySourceDefinition)
        // Written with its package because the simple name UserListSource is imported from
        // pagination, for the binding that SearchUserSourceDefinition fills further down.
        single<account.UserListSource>(definition = AccountUserListSourceDefinition)
        single<ChildNoteSource>(definition = ChildNoteSourceDefinition)
        single<NoteDeleter>(definition = NoteDeleterDefinition)
        single<PagedNoteSource>(definition = PagedNoteSourceDefinition)
        single<NoteListSource>(definition = NoteListRepositoryDefinition)
        single<UserEventPoster>(definition = MultipartUserEventPosterDefinition)
        single<NotificationSettingsState>(definition = CacheRepositoryDefinition)
        single<TortaNorSource>(definition = TortaNorRepositoryDefinition)
        single<SettingsUpdater>(definition = SettingsUpdaterDefinition)
        single<OdaiSource>(definition = OdaiRepositoryDefinition)
        single<JalneRelSource>(definition = JalneRelRepositoryDefinition)
        single<UserEventDataSource>(definition = UserEventRepositoryDefinition)
        // ReportSubmitSourceDefinition ignores caller parameters, and its first lookup fails
        // unless a Scheduler named "io" is registered in the container.
        single<ReportSubmitter>(definition = ReportSubmitSourceDefinition)
        single<ItemSource>(definition = ItemRepositoryDefinition)
        single<Loader>(definition = ApiRepositoryDefinition)
        single<PictureLoader>(definition = PictureDetailFactory)
        single<TagSource>(definition = TagPagingSourceDefinition)
        single<BlockedUsersSource>(definition = BlockedUsersSourceDefinition)
        single<UserListSourceByPage>(definition = SingleUserListByPageDef)
        // SearchUserSourceDefinition builds a SearchUserSource, which is exposed here only as
        // pagination.UserListSource.
        single<UserListSource>(definition = SearchUserSourceDefinition)
        single<UserPageFetcher>(definition = UserPageFetcherDefinition)
        // Each of these calls runs a `Module.() -> Unit` extension with this module as its
        // receiver, so its `single` lands in this same module. For example,
        // PaletteUsageUpdaterDefinition binds a PaletteUsageUpdater as PaletteUsage, and
        // PictureUploadSourceDefinition binds a PictureUploadSource as PictureUploader.
        AnimationRepositoryDefinition()
        PaginationUserListSourceDefinition()
        CanvasCopyFactoryDefinition()
        ThumbnailMakerDefinition()
        PictureUploadSourceDefinition()
        DraftSourceDefinition()
        PaletteUsageUpdaterDefinition()
        // PaletteDaoHolderDefinition gives no explicit type, so the holder is bound as
        // PaletteDaoHolder itself, with its second argument taken under "io".
        PaletteDaoHolderDefinition()
        // Registers PaletteSyncFactoryImpl as PaletteSyncFactory. It depends on the
        // "official_palettes" factory registered above and on the "io" Scheduler.
        PaletteSyncFactoryDefinition()
        UserSearchSourceDefinition()
        single<PaletteByIdFactory>(definition = PaletteByIdFactoryDefinition)
        // `this` is the resolving Scope and `it` the caller's ParametersHolder, both handed to the
        // definition. The cast is needed because the returned value is not statically a
        // PaletteSizeFactory, and it throws at first lookup if the built object does not implement
        // the interface.
        single<PaletteSizeFactory> { SinglePaletteSizeFactoryDef(this, it) as PaletteSizeFactory }
        single<DrawListSource>(definition = SingleDrawListSourceDef)
        // PaletteDeleterDefinition and PaletteUpdaterDefinition return Any, hence the casts. Both
        // look up the same localdata PaletteDao and "io" Scheduler, so each single receives those
        // shared instances.
        single<PaletteDeleter> { PaletteDeleterDefinition(this, it) as PaletteDeleter }
        single<PaletteUpdater> { PaletteUpdaterDefinition(this, it) as PaletteUpdater }
        // The scheduler here is built directly from `io.reactivex.schedulers.Schedulers.io()`, not
        // resolved from the container, so replacing the "io" binding does not affect this factory.
        single<DrawPagerFactory> { DrawPagerFactoryImpl(get(), get(), io.reactivex.schedulers.Schedulers.io()) }
        single<app.draw.data.OfficialDrawCreator>(named(DrawType.CANVAS.value), definition = CanvasCreatorDefinition)
        single<app.draw.data.OfficialDrawCreator>(named(DrawType.ANIMATION.value), definition = AnimationCreatorDefinition)
        single<app.draw.data.OfficialDrawSource>(definition = OfficialDrawRepositoryDefinition)
        // Like NetaRepository below, it takes two dependencies by type and the "io"-qualified
        // Scheduler last.
        single<NoteReporter> { NoteReporterImpl(get(), get(), get(named("io"))) }
        single<TagSearcher>(definition = TagSearchRepositoryDefinition)
        // No type argument, so the binding uses the type the definition returns.
        single(definition = ThreadItemMapperDefinition)
        single<NetaSource> { NetaRepository(get(), get(), get(named("io"))) }
        // One instance answers lookups for NotificationSettingsRepository, LoadSource and
        // SettingsSource alike, so loading and settings writes go through the same repository
        // object.
        single { NotificationSettingsRepository(get(), get(), get(named("io"))) } binds arrayOf(LoadSource::class, SettingsSource::class)
        // DrawActivity's presenter: the editor's DAO adapters and services on the one database
        single<net.garvalor.norlalia.database.CanvasDao> { net.garvalor.norlalia.database.LocalCanvasDao(get<net.garvalor.norlalia.service.localdata.CanvasDao>()) }
        // Adapts the localdata DAO to the database-package interface of the same simple name. Both
        // bindings live side by side, so call sites must import the intended package.
        single<net.garvalor.norlalia.database.AnimationDao> { net.garvalor.norlalia.database.LocalAnimationDao(get<net.garvalor.norlalia.service.localdata.AnimationDao>()) }
        // Unlike its neighbours, this reads the DAO from the registered IDatabase through
        // paletteDao() instead of looking up a localdata PaletteDao binding.
        single<net.garvalor.norlalia.database.PaletteDao> { net.garvalor.norlalia.database.LocalPaletteDao(get<net.garvalor.norlalia.service.localdata.IDatabase>().paletteDao()) }
        single<net.garvalor.norlalia.database.TimeLapseV2RecordDao> { net.garvalor.norlalia.database.LocalTimeLapseV2RecordDao(get<net.garvalor.norlalia.service.localdata.TimeLapseV2RecordDao>()) }
        // androidContext() reads the Context given when Koin was started, and throws at first
        // lookup if none was supplied. The other androidContext() builders below depend on this as
        // well.
        single<net.garvalor.norlalia.service.AndroidResourceService> { net.garvalor.norlalia.service.AndroidResourceServiceImpl(androidContext()) }
        single<net.garvalor.norlalia.service.SettingService> { net.garvalor.norlalia.service.SettingServiceImpl(androidContext()) }
        single<net.garvalor.norlalia.service.TimeService> { net.garvalor.norlalia.service.TimeServiceImpl() }
        // From here on, most services receive `io.reactivex.rxjava3.schedulers.Schedulers.io()`
        // directly instead of the "io"-qualified Scheduler from the container.
        single<net.garvalor.norlalia.service.InsertTimeLapseRecordService> { net.garvalor.norlalia.service.InsertTimeLapseRecordServiceImpl(get(), get(), get(), get(), io.reactivex.rxjava3.schedulers.Schedulers.io()) }
        single<net.garvalor.norlalia.service.GetMyPalettesService> { net.garvalor.norlalia.service.GetMyPalettesServiceImpl(get(), get(), io.reactivex.rxjava3.schedulers.Schedulers.io()) }
        single<net.garvalor.norlalia.service.RegisterPaletteService> { net.garvalor.norlalia.service.RegisterPaletteServiceImpl(get(), io.reactivex.rxjava3.schedulers.Schedulers.io()) }
        single<net.garvalor.norlalia.service.ExportCanvasImageService> { net.garvalor.norlalia.service.ExportCanvasImageServiceImpl(get(), androidContext(), io.reactivex.rxjava3.schedulers.Schedulers.io()) }
        single<net.garvalor.norlalia.service.ExportAnimationGifService> { net.garvalor.norlalia.service.ExportAnimationGifServiceImpl(androidContext(), get(), io.reactivex.rxjava3.schedulers.Schedulers.io()) }
        single<net.garvalor.norlalia.service.GetDrawCompatibleService> { net.garvalor.norlalia.service.GetDrawCompatibleServiceImpl(get(), get()) }
        // The PNG and GIF cache services are built inside this lambda and never registered, so
        // only this CombineCacheDrawServiceImpl holds them, and each is created once along with
        // this single.
        single<net.garvalor.norlalia.service.CombineCacheDrawService> { net.garvalor.norlalia.service.CombineCacheDrawServiceImpl(net.garvalor.norlalia.service.CacheCanvasPngService(androidContext(), get(), io.reactivex.rxjava3.schedulers.Schedulers.io()), net.garvalor.norlalia.service.CacheAnimationGifService(androidContext(), get(), io.reactivex.rxjava3.schedulers.Schedulers.io())) }
        single<net.garvalor.norlalia.service.GetUploadWorkInfoService> { net.garvalor.norlalia.service.GetUploadWorkInfoServiceImpl(get(), get(), io.reactivex.rxjava3.schedulers.Schedulers.io()) }
        // Takes its scheduler from `io.reactivex.schedulers`, not from the rxjava3 package used by
        // the surrounding services.
        single<net.garvalor.norlalia.ui.draw.old.OldUpdateCanvasPixelsService> { net.garvalor.norlalia.ui.draw.old.OldUpdateCanvasPixelsServiceImpl(get(), get(), io.reactivex.schedulers.Schedulers.io()) }
        // A factory, so every lookup gets a fresh OldDrawPresenter, while its resolved
        // dependencies stay the shared singles.
        factory { net.garvalor.norlalia.ui.draw.old.OldDrawPresenter(get(), get(), androidContext(), get(), get()) }
        single { net.garvalor.norlalia.ui.draw.canvas.editpalette.DorsaVanColorsViewModelMapper() }
        single<net.garvalor.norlalia.logger.NorlaliaLogger> { net.garvalor.norlalia.logger.NorlaliaLoggerProductionImpl() }
        // The API client comes from NorlaliaApiFactory.build with two dependencies resolved by
        // type, and it is built once on first lookup.
        single<net.garvalor.norlalia.api.NorlaliaApi> { net.garvalor.norlalia.api.NorlaliaApiFactory.build(get(), get()) }
        // Bound under its own class, since no interface type is given; AuthServiceImpl below can
        // resolve it by type.
        single { net.garvalor.norlalia.auth.AuthManager(get(), get(), get()) }
        single<net.garvalor.norlalia.auth.AuthService> { net.garvalor.norlalia.auth.AuthServiceImpl(get(), get(), get(), get(), io.reactivex.rxjava3.schedulers.Schedulers.io()) }
        single<net.garvalor.norlalia.service.GetUserEventService> { net.garvalor.norlalia.service.GetUserEventServiceImpl(get(), get(), get(), get(), io.reactivex.rxjava3.schedulers.Schedulers.io()) }
        single<net.garvalor.norlalia.service.FileGeneratorService> { net.garvalor.norlalia.service.FileGeneratorServiceImpl(androidContext()) }
        single<net.garvalor.norlalia.service.MeService> { net.garvalor.norlalia.service.MeServiceImpl(get(), get(), get(), get(), io.reactivex.rxjava3.schedulers.Schedulers.io()) }
        // The last registration; like the other Context-based builders, it needs androidContext()
        // at first resolution.
        single<net.garvalor.norlalia.analytics.NorlaliaAnalytics> { net.garvalor.norlalia.analytics.NorlaliaAnalyticsProductionImpl(androidContext(), get()) }
    }
}
