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
import app.data2.PaletteSingleFactory
import app.draw.data.CanvasAndLayersFilter
import app.draw.data.DrawFileProvider
import app.draw.data.DrawImageSource
import app.draw.data.DrawListSource
import app.draw.data.DrawResolver
import app.notes2.ChildNoteSource
import app.notes2.NoteCreatorApi
import app.notes2.NoteListRepository
import app.notes2.PagedNoteSource
import app.notes2.ParentNoteSource
import app.pagedata.SettingsUpdater
import app.request.Loader
import app.userevents.UserEventPoster
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pagination.UserListSource
import pagination.UserListSourceByKeyword
import pagination.UserListSourceByPage
import pagination.UserPageFetcher
import repository.CountSource
import repository.ListSource
import repository.PageSource

object ServiceModule {
    val module = module {
        single<NoteCreatorApi>(definition = AlbumRepositoryFactory)
        single<DrawUpdateListener>(named(DrawType.ANIMATION.value), definition = AnimationRepositoryFactory)
        single<DrawUpdateListener>(named(DrawType.CANVAS.value), definition = CanvasQueryFactory)
        single<DrawImageSource>(named(DrawType.ANIMATION.value), definition = AnimationStoreFactory)
        single<DrawImageSource>(named(DrawType.CANVAS.value), definition = CanvasStoreFactory)
        single<DrawFileProvider>(definition = DrawTypeStoreFactory)
        single<DrawResolver>(definition = CombinedStoreFactory)
        single<DrawSaveFactory>(definition = CompositeServiceDefinition)
        single<CanvasAndLayersFilter>(definition = CanvasDaoSingleFactory)
        single<DrawListSource>(definition = SingleDrawListSourceDef)
        single<CanvasDuplicateFactory>(definition = SingleCanvasDuplicateFactoryDef)
        single<AnimationDeleter>(definition = SingleAnimationRepositoryDef)
        single<PaletteSingleFactory>(definition = PaletteDataDefinition)
        single<PaletteRemoteSource>(definition = PaletteLoaderDefinition)
        factory<PagingLoader>(named("newest_palettes"), definition = FactoryPublicPaletteLoaderFalseDef)
        factory<PagingLoader>(named("official_palettes"), definition = FactoryPublicPaletteLoaderTrueDef)
        single<MyProfileSource>(definition = DrawServiceDefinition)
        single<AikotobaUserSource>(definition = ProvideSyncUseCaseDefinition)
        single<AnniversarySource>(definition = SinglePairDefinition)
        single<ChildNoteSource>(definition = HistorySingleton)
        single<ParentNoteSource>(definition = GalleryRepositorySingleton)
        single<PagedNoteSource>(definition = SyncRepositoryFactory)
        single<NoteListRepository>(definition = EventRepositorySingleton)
        single<UserEventPoster>(definition = GroupRepositoryDefinition)
        single<NotificationSettingsState>(definition = IoServiceDefinitionA)
        single<ListSource>(definition = IoServiceDefinitionC)
        single<SettingsUpdater>(definition = IoServiceDefinitionD)
        single<PageSource>(definition = IoServiceDefinitionE)
        single<CountSource>(definition = IoServiceDefinitionF)
        single<UserEventDataSource>(definition = IoServiceDefinitionH)
        single<ReportSubmitter>(definition = IoServiceDefinitionJ)
        single<ItemSource>(definition = ProvideDrawingUseCaseDefinition)
        single<Loader>(definition = CacheDefinition)
        single<PictureLoader>(definition = PictureDetailFactory)
        single<TagSource>(definition = ServiceDefinition)
        single<UserListSourceByKeyword>(definition = CoreServiceDefinition)
        single<UserListSourceByPage>(definition = SingleUserListByPageDef)
        single<UserListSource>(definition = ServiceLayerDefinition)
        single<UserPageFetcher>(definition = SimpleServiceDefinition)
        AnimationStorageDefinition()
        AnimationSyncDefinition()
        CanvasAnimationRepositoryDefinition()
        ContextStorageDefinition()
        LocalDataSourceDefinition()
        OfficialPaletteSyncDefinition()
        PaletteDaoServiceDefinition()
        PaletteRepositoryDefinition2()
        OfficialPaletteRepositoryDefinition()
        PaletteSyncDefinition()
    }
}
