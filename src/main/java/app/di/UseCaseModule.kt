// Registrations: one per block; see build/excluded-sources.txt
package app.di

import app.pagedata.FirstPageLoader
import app.pagedata.ListLoader
import app.pagedata.PagedLoader
import app.userevents.UserEventDeleter
import app.userevents.UserEventTitleEditor
import app.userevents.NextPageLoader
import app.userevents.PagedLoader as UsereventsPagedLoader
import app.userevents.WorkUserEventEditor
import app.userevents.UserEventTextEditor
import app.workthread.WorkThreadsFilterLoader
import app.workthread.WorkThreadsSearchLoader
import org.koin.dsl.module
import org.koin.core.qualifier.named
import pagination.PagedUserSource
import pagination.UserBlockSource
import pagination.UserMuteSource
import pagination.WorkLikeUserPager
import paging.WorkRepictSource

/**
 * Collects the use-case bindings into one Koin module; each single gives one shared instance per
 * container, and each factory builds a new object on every resolution.
 */
object UseCaseModule {
    val module = module {
        // Each definition is bound to the interface named in the angle brackets, so callers must
        // request that interface, not the implementation type the definition returns.
        single<UserEventDeleter>(definition = ApiUserEventDeleterDefinition)
        single<NextPageLoader>(definition = ApiNextPageLoaderDefinition)
        single<WorkUserEventEditor>(definition = ApiWorkUserEventEditorDefinition)
        single<UserEventTitleEditor>(definition = ApiUserEventTitleEditorDefinition)
        single<UserEventTextEditor>(definition = ApiUserEventTextEditorDefinition)
        single<FirstPageLoader>(definition = FirstPageLoaderDefinition)
        single<ListLoader>(definition = ListLoaderDefinition)
        single<PagedLoader>(definition = PagedLoaderDefinition)
        // The alias keeps this userevents PagedLoader a different type from the pagedata
        // PagedLoader above, so both unqualified bindings coexist.
        single<UsereventsPagedLoader>(definition = PagedEventsLoaderDefinition)
        single<UserMuteSource>(definition = UserMuteSourceDefinition)
        single<UserBlockSource>(definition = UserBlockSourceDefinition)
        single<WorkThreadsSearchLoader>(definition = ThreadSearchLoaderDefinition)
        single<WorkThreadsFilterLoader>(definition = WorkThreadsLoaderFactory)
        single<WorkRepictSource>(definition = WorkRepictSourceDefinition)
        // All factories below bind the same PagedUserSource type, so they are told apart only by
        // their name qualifiers, and a lookup must use the exact string.
        factory<PagedUserSource>(named("search_result_user"), definition = KeywordUserPagerDefinition)
        factory<PagedUserSource>(named("following_users"), definition = UserSummariesPagerDefinition)
        factory<PagedUserSource>(named("follower_users"), definition = UserSummaryRepositoryDefinition)
        factory<PagedUserSource>(named("followed_users"), definition = UserSummariesPagerByKeyDefinition)
        factory<PagedUserSource>(named("work_thread_like_users"), definition = PagedUserSummarySourceDefinition)
        factory<PagedUserSource>(named("repict_users"), definition = RepictUsersLoaderDefinition)
        factory<PagedUserSource>(named("note_like_users"), definition = PagedNoteLoaderDefinition)
        // Defined inline: the caller passes the work id as the first parameter, and the last
        // argument is the "io"-qualified binding.
        factory<PagedUserSource>(named("work_like_users")) { (workId: Int) -> WorkLikeUserPager(workId, get(), get(), get(), get(named("io"))) }
        // Runs the extension with this module as receiver, which adds the ThreadRepliesLoader and
        // WorkThreadInfoLoader singles to this same module.
        ThreadLoadersDefinition()
        ApiUserEventLoaderDefinition()
    }
}
