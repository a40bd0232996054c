/*
 * Declares one Koin module that binds the app's data sources, repositories and drawing helpers to
 * their interface types. Each line pairs an interface with a definition object that builds the
 * concrete instance from the scope. Most entries are singles and are shared once created, while
 * the drawing saver and loader are factories. Declaration order does not set construction order,
 * because Koin builds each instance when it is first requested.
 */
package app.di

import app.data.FollowSource
import app.data.LikeSource
import app.data.SearchHistorySource
import app.data.TagSource
import app.data.WorkSource
import app.draw.data.DrawExporter
import app.draw.data.DrawHistoryRepository
import app.draw.data.DrawStore
import app.draw.data.DrawStoreProvider
import app.drawing.DrawingFileSource
import app.drawing.DrawingHistoryRepository
import app.drawing.DrawingImageSource
import app.drawing.DrawingLoader
import app.drawing.DrawingRepository
import app.drawing.DrawingSaver
import app.drawing.DrawingSettingRepository
import app.event.EventEntrySource
import app.event.EventRecordRepository
import app.event.EventSource
import app.notes2.ChildNoteSource
import app.notes2.NoteDraftSource
import app.notes2.NoteListSource
import app.notes2.NoteReactionSource
import app.notes2.NoteReplySource
import app.notes2.NoteReporter
import app.notes2.NoteDeleter
import app.notification.NotificationSource
import app.palette.PaletteRepository
import app.picture.PictureCommentSource
import app.picture.PictureLikeSource
import app.picture.PictureRepository
import app.picture.PictureSource
import app.settings.BitmapFileSaver
import app.store.StoreRepository
import app.timeline.TimelineRepository
import app.timeline.TimelineSource
import account.AikotobaUserSource
import account.AnniversarySource
import account.DateDiffCalculator
import account.UserListSource
import app.userevents.UserEventRepository
import app.userevents.UserEventSource
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NorlaliaModule2 {
    val module = module {
        // A single is created on its first lookup, and the same instance is returned to every
        // later lookup in this Koin application.
        single<AikotobaUserSource>(definition = AikotobaUserSourceSingleton)
        single<BitmapFileSaver>(definition = BitmapFileSaverSingleton)

        // A factory runs its definition on every lookup, so each caller of DrawingSaver or
        // DrawingLoader gets a fresh instance.
        factory<DrawingSaver>(definition = DrawingSaverFactory)
        factory<DrawingLoader>(definition = DrawingLoaderFactory)
        single<DrawingFileSource>(definition = DrawingFileSourceSingleton)
        single<DrawingSettingRepository>(definition = DrawingSettingRepositorySingleton)
        single<DrawingHistoryRepository>(definition = DrawingHistoryRepositorySingleton)
        single<DrawingImageSource>(definition = DrawingImageSourceSingleton)
        // DrawingRepositorySingleton needs NorlaliaApi, AuthRepository and an "io"-qualified
        // Scheduler, and none of these is bound in this module, so another loaded module must
        // provide them.
        single<DrawingRepository>(definition = DrawingRepositorySingleton)
        single<WorkSource>(definition = WorkSourceSingleton)
        // These two DrawStore bindings share one type and are told apart only by the qualifier
        // made from each DrawType's value. A lookup must pass the matching named qualifier,
        // because an unqualified get<DrawStore>() matches neither.
        single<DrawStore>(named(DrawType.CANVAS.value), definition = CanvasDrawStoreSingleton)
        single<DrawStore>(named(DrawType.ANIMATION.value), definition = AnimationDrawStoreSingleton)
        single<DrawStoreProvider>(definition = DrawStoreProviderSingleton)

        // Each binding below is registered without a qualifier, so consumers resolve it by
        // interface type alone.
        single<SearchHistorySource>(definition = SearchHistorySourceSingleton)
        single<TagSource>(definition = TagSourceSingleton)
        single<FollowSource>(definition = FollowSourceSingleton)
        single<LikeSource>(definition = LikeSourceSingleton)
        single<UserEventSource>(definition = UserEventSourceSingleton)
        single<UserEventRepository>(definition = UserEventRepositorySingleton)
        single<AnniversarySource>(definition = AnniversarySourceSingleton)
        single<PictureSource>(definition = PictureSourceSingleton)
        // The NoteReporter binding is built by NoteSourceSingleton, and only the NoteReporter type
        // is registered for it here.
        single<NoteReporter>(definition = NoteSourceSingleton)
        single<NoteDraftSource>(definition = NoteDraftSourceSingleton)
        single<TimelineSource>(definition = TimelineSourceSingleton)
        // These three are registered under their interface types only. A lookup of
        // ChildNoteSourceImpl, NoteDeleterImpl or NoteListRepository by concrete type finds
        // no binding in this module.
        single<ChildNoteSource>(definition = ChildNoteSourceDefinition)
        single<NoteDeleter>(definition = NoteDeleterDefinition)
        // The NoteListSource binding is built by NoteListRepositoryDefinition, which returns a
        // NoteListRepository.
        single<NoteListSource>(definition = NoteListRepositoryDefinition)
        single<NoteReplySource>(definition = NoteReplySourceSingleton)
        single<NoteReactionSource>(definition = NoteReactionSourceSingleton)
        single<TimelineRepository>(definition = TimelineRepositorySingleton)
        single<PictureRepository>(definition = PictureRepositorySingleton)
        single<NotificationSource>(definition = NotificationSourceSingleton)
        single<PictureCommentSource>(definition = PictureCommentSourceSingleton)
        single<PaletteRepository>(definition = PaletteRepositorySingleton)
        single<EventSource>(definition = EventSourceSingleton)
        single<DrawHistoryRepository>(definition = DrawHistoryRepositorySingleton)
        single<DrawExporter>(definition = DrawExporterSingleton)
        single<EventRecordRepository>(definition = EventRecordRepositorySingleton)
        single<EventEntrySource>(definition = EventEntrySourceSingleton)
        single<UserListSource>(definition = UserListSourceSingleton)
        // DateDiffCalculator is held as a single, so every consumer shares the one instance built
        // on first use.
        single<DateDiffCalculator>(definition = DateDiffCalculatorSingleton)
        single<PictureLikeSource>(definition = PictureLikeSourceSingleton)
        single<StoreRepository>(definition = StoreRepositorySingleton)
    }
}
