// Registrations: one per block; see build/excluded-sources.txt
package app.di

import app.notes2.PagedNoteLoader
import app.pagedata.FirstPageLoader
import app.pagedata.ListLoader
import app.pagedata.PagedLoader
import app.userevents.EventsLoader
import app.userevents.KeywordLoader
import app.userevents.NextPageLoader
import app.userevents.PagedLoader as UsereventsPagedLoader
import app.userevents.PopularLoader
import app.userevents.TaggedLoader
import app.workthread.PagedUserSummarySource
import app.workthread.WorkThreadsFilterLoader
import app.workthread.WorkThreadsSearchLoader
import org.koin.dsl.module
import pagination.KeywordUserPager
import pagination.UserListLoader
import pagination.UserListLoaderByPage
import pagination.UserSummariesPager
import pagination.UserSummariesPagerByKey
import pagination.UserSummaryRepository
import paging.PageSource
import paging.PagedLoader as PagingPagedLoader

object UseCaseModule {
    val module = module {
        single<EventsLoader>(definition = ApiEventsLoaderDefinition)
        single<NextPageLoader>(definition = ApiNextPageLoaderDefinition)
        single<PopularLoader>(definition = IoServiceDefinitionI)
        single<KeywordLoader>(definition = RepositoryDefinition)
        single<TaggedLoader>(definition = TaggedLoaderDefinition)
        single<FirstPageLoader>(definition = IoServiceDefinitionB)
        single<ListLoader>(definition = DraftRepositoryDefinition)
        single<PagedLoader>(definition = PagedLoaderDefinition)
        single<UsereventsPagedLoader>(definition = ServiceBindingDefinition)
        single<UserListLoaderByPage>(definition = BasicServiceDefinition)
        single<UserListLoader>(definition = SingleUserListLoaderDef)
        single<WorkThreadsSearchLoader>(definition = SettingsUseCaseFactory)
        single<WorkThreadsFilterLoader>(definition = WorkThreadsLoaderFactory)
        single<PageSource>(definition = CanvasUseCaseFactory)
        factory<KeywordUserPager>(definition = FactoryWithIoDefinition)
        factory<UserSummariesPager>(definition = CountParamFactoryDefinition)
        factory<UserSummaryRepository>(definition = CountParamServiceFactory)
        factory<UserSummariesPagerByKey>(definition = IntParamServiceFactory)
        factory<PagedUserSummarySource>(definition = IntPairDefinition)
        factory<PagingPagedLoader>(definition = IntParamDefinition)
        factory<PagedNoteLoader>(definition = IntParamRepositoryDefinition)
        PaletteSyncServiceDefinition()
        RemoteSyncDefinition()
    }
}
