/*
 * Gathers the paged-source bindings into one Koin module, each bound only as PagedSource and told
 * apart by a qualifier equal to its implementation's fully qualified class name. Lookups must ask
 * for PagedSource with that same qualifier, because the concrete type is not bound here.
 * Construction lives in the definition objects, so constructor changes go there.
 */
package app.di

import app.data.FavoritePagedSource
import app.data.FollowingPagedSource
import app.data.NotificationPagedSource
import app.data.PagedSource
import app.data.PictureCommentSource
import app.data.PictureTagSource
import app.data.ReportedPagedSource
import app.data.SearchTitlePagingSource
import app.data.TagPagedSource
import app.data.UserPagingSource
import app.data.WorkPagingSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class ModuleHolder {
    companion object {
        // Paged sources, each bound as PagedSource under its implementation's class name.
        val module: Module = module {
            // These first three are singles: one instance is kept per qualifier and reused, so
            // parameters passed on later lookups have no effect.
            single<PagedSource>(named(WorkPagingSource::class.java.name), definition = WorkPagingSourceDefinition)
            single<PagedSource>(named(ReportedPagedSource::class.java.name), definition = ReportedPagedSourceDefinition)
            single<PagedSource>(named(NotificationPagedSource::class.java.name), definition = NotificationSourceFactory)
            // From here on, factories build a new instance per lookup, which lets definitions such
            // as the following-source one read per-call parameters like a user id.
            factory<PagedSource>(named(TagPagedSource::class.java.name), definition = NamedFactoryDefinition)
            factory<PagedSource>(named(FavoritePagedSource::class.java.name), definition = IntFactoryDefinition)
            factory<PagedSource>(named(FollowingPagedSource::class.java.name), definition = BlBoundFactory)
            factory<PagedSource>(named(FollowingPagedSource::class.java.name), definition = FollowingPagedSourceDefinition)
            factory<PagedSource>(named(SearchTitlePagingSource::class.java.name), definition = SearchTitlePagingSourceDefinition)
            factory<PagedSource>(named(UserPagingSource::class.java.name), definition = UserPagingSourceDefinition)
            factory<PagedSource>(named(PictureTagSource::class.java.name), definition = IdFactoryDefinition)
            factory<PagedSource>(
                named(PictureCommentSource::class.java.name),
                definition = PictureCommentSourceDefinition
            )
        }
    }
}
