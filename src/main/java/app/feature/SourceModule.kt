// Registrations: one per block; see build/excluded-sources.txt
package app.feature

import app.data.FavoritePagedSource
import app.data.FollowingPagedSource
import app.data.NotificationPagedSource
import app.data.PagedSource
import app.data.PictureListLoader
import app.data.PictureVisibilityLoader
import app.data.ReportedPagedSource
import app.data.SearchTitlePagingSource
import app.data.PictureLoaderWithSize
import app.data.TagPictureSource
import pagination.UserFollowUpdaterImpl
import pagination.UserFollowUpdater
import app.data.TagPagedSource
import app.data.UserPagingSource
import app.data.WorkPagingSource
import app.data2.BitmapImportFactory
import app.data2.CanvasFromBitmapFactory
import app.data2.AnimationFromBitmapFactory
import app.data2.CanvasLoaderFactory
import app.di.CanvasLoaderFactoryDefinition
import app.data2.PaletteLoaderFactory
import app.di.PaletteLoaderFactoryDefinition
import app.di.ReportedPagedSourceDefinition
import app.data.PictureCommentSource
import app.data.PictureTagSource
import app.di.OdaiPictureCommentSourceDefinition
import app.di.PictureTagSourceDefinition
import app.di.FollowingPagedSourceDefinition
import app.di.NotificationSourceFactory
import app.di.WorkPagingSourceDefinition
import app.di.SearchTitlePagingSourceDefinition
import app.di.UserPagingSourceDefinition
import app.request2.FlagSource
import app.request2.FlagSourceImpl
import app.request2.HomeSource
import app.request2.HomeSourceImpl
import app.request2.KeywordSource
import app.request2.KeywordSourceImpl
import app.request2.TagPageSearch
import app.request2.TagSearchSource
import net.garvalor.norlalia.common.model.application.DrawType
import notification.NotificationLoader
import app.di.NotificationLoaderDefinition
import notification.NotificationSource
import notification.NotificationType
import org.koin.core.qualifier.named
import org.koin.dsl.module
import palette3.PaletteDownloader
import app.di.PaletteDownloaderDefinition
import palette3.PaletteListPager
import app.di.PaletteListPagerDefinition
import palette3.PaletteListSource
import app.di.PaletteListSourceDefinition
import palette3.PaletteUploader
import app.di.PaletteUploaderDefinition
import app.di.FactoryUserPaletteLoaderDef
import app.di.AnimationFromBitmapFactoryDefinition
import app.di.UserPagedSourceDefinition
import app.di.PaletteListFactoryDefinition
import app.di.CanvasFromBitmapFactoryDefinition
import palette3.UserPaletteLoader

/**
 * The data sources that the presenters of PresenterModule and ViewModelModule take: local draw and
 * palette stores, palette and notification loaders, and the paged work lists.
 */
object SourceModule {
    /**
     * A single is built once, on first get, and then shared for the life of the Koin container; a
     * factory builds a new instance on every get. Most entries here share the value registered
     * under the name io.
     */
    val module = module {
        // The two BitmapImportFactory singles differ only by qualifier, the value of
        // DrawType.CANVAS or DrawType.ANIMATION. A get without a qualifier matches neither, so
        // callers must name the draw type.
        single<BitmapImportFactory>(named(DrawType.CANVAS.value)) { CanvasFromBitmapFactory(get(), get(), get(), get(named("io"))) }
        single<BitmapImportFactory>(named(DrawType.ANIMATION.value)) { AnimationFromBitmapFactory(get(), get(), get(), get(named("io"))) }
        // Single, so every caller gets the same CanvasLoaderFactory; any state it holds is shared
        // across screens.
        single<CanvasLoaderFactory>(definition = CanvasLoaderFactoryDefinition)
        single<PaletteLoaderFactory>(definition = PaletteLoaderFactoryDefinition)
        single<PaletteDownloader>(definition = PaletteDownloaderDefinition)
        single<PaletteListSource>(definition = PaletteListSourceDefinition)
        // The definition is called directly and its result cast, which fixes the bound type to
        // PaletteListPager; a result of another type fails at first resolution.
        single<PaletteListPager> { PaletteListPagerDefinition(this, it) as PaletteListPager }
        single<PaletteUploader>(definition = PaletteUploaderDefinition)
        // A factory, unlike the palette singles around it, so each get returns a fresh
        // UserPaletteLoader built with that caller's parameters.
        factory<UserPaletteLoader> { FactoryUserPaletteLoaderDef(this, it) as UserPaletteLoader }
        // Called for what it declares in this block; its return value is discarded.
        AnimationFromBitmapFactoryDefinition()
        // app.user.UserPagingSource is a different type from app.data.UserPagingSource, whose
        // class name qualifies one of the PagedSource entries below.
        factory<app.user.UserPagingSource>(definition = UserPagedSourceDefinition)
        factory<palette2.PaletteListFactory>(definition = PaletteListFactoryDefinition)
        CanvasFromBitmapFactoryDefinition()
        // NotificationsPresenter looks the source up under its NotificationType's value.
        single<NotificationSource>(named(NotificationType.ALL.value), definition = NotificationLoaderDefinition)
        // The qualifier and the type handed to the loader both use THREADS. Changing one without
        // the other registers a loader under a name that does not match what it loads.
        single<NotificationSource>(named(NotificationType.THREADS.value)) {
            NotificationLoader(get(), get(), get(named("io")), NotificationType.THREADS)
        }
        // Each of these seven singles takes two values by type plus the one named io, so all seven
        // share that same io instance.
        single<HomeSource> { HomeSourceImpl(get(), get(), get(named("io"))) }
        single<FlagSource> { FlagSourceImpl(get(), get(), get(named("io"))) }
        single<KeywordSource> { KeywordSourceImpl(get(), get(), get(named("io"))) }
        single<TagSearchSource> { TagPageSearch(get(), get(), get(named("io"))) }
        // Bound to PictureLoaderWithSize rather than TagPictureSource, so only a get for the
        // interface finds it.
        single<PictureLoaderWithSize> { TagPictureSource(get(), get(), get(named("io"))) }
        single<UserFollowUpdater> { UserFollowUpdaterImpl(get(), get(), get(named("io"))) }
        single<PictureListLoader> { PictureVisibilityLoader(get(), get(), get(named("io"))) }
        // WorksPresenter looks its PagedSource up under the source's class name, with the
        // screen's parameters.
        factory<PagedSource>(named(FavoritePagedSource::class.java.name)) { params ->
            FavoritePagedSource(params.get(), get(), get(), get(named("io")))
        }
        // The first argument comes from the caller's parameters; a get without them fails, since
        // the other three are the only ones Koin resolves itself.
        factory<PagedSource>(named(TagPagedSource::class.java.name)) { params ->
            TagPagedSource(params.get(), get(), get(), get(named("io")))
        }
        // The qualifier is the full class name from java.name, so a lookup must build its name the
        // same way; a simple class name would not match.
        factory<PagedSource>(named(FollowingPagedSource::class.java.name), definition = FollowingPagedSourceDefinition)
        factory<PagedSource>(named(SearchTitlePagingSource::class.java.name), definition = SearchTitlePagingSourceDefinition)
        factory<PagedSource>(named(UserPagingSource::class.java.name), definition = UserPagingSourceDefinition)
        factory<PagedSource>(named(WorkPagingSource::class.java.name), definition = WorkPagingSourceDefinition)
        // Registered under NotificationPagedSource's class name even though its definition is
        // named differently; lookups match the qualifier only.
        factory<PagedSource>(named(NotificationPagedSource::class.java.name), definition = NotificationSourceFactory)
        factory<PagedSource>(named(ReportedPagedSource::class.java.name), definition = ReportedPagedSourceDefinition)
        factory<PagedSource>(named(PictureTagSource::class.java.name), definition = PictureTagSourceDefinition)
        // As above, the qualifier is PictureCommentSource's class name, and the definition's own
        // name plays no part in resolution.
        factory<PagedSource>(named(PictureCommentSource::class.java.name), definition = OdaiPictureCommentSourceDefinition)
    }
}
