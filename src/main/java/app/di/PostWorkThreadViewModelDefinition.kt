/*
 * Creates a PostWorkThreadViewModel from paging values and a state object supplied by the caller,
 * plus a search loader, analytics and resources from the scope.
 */
package app.di

import analytics.AnalyticsTracker
import app.settings.ResourceProvider
import app.workthread.WorkThreadsSearchLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workthread.post.PostWorkThreadState
import workthread.post.PostWorkThreadViewModel

/**
 * Callers must pass totalCount, limit, hasNext and the PostWorkThreadState in exactly this order,
 * because they are destructured by position.
 */
val PostWorkThreadViewModelDefinition =
    { scope: Scope, (totalCount: Int, limit: Int, hasNext: Boolean, state: PostWorkThreadState): ParametersHolder -> PostWorkThreadViewModel(
        totalCount,
        limit,
        hasNext,
        state,
        scope.get(WorkThreadsSearchLoader::class),
        scope.get(AnalyticsTracker::class),
        scope.get(ResourceProvider::class)
    ) }
