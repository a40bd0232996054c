/*
 * Builds a TimelinePresenter for the PostListViewModel passed as the first parameter, wiring in a
 * timeline item mapper and ten type-resolved dependencies.
 */
package app.di

import timeline.PostListViewModel
import timeline.TimelineItemMapper
import timeline.TimelineItemMapperHolder
import timeline.TimelinePresenter
import app.translate.TranslationCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimelinePresenterDefinition : (Scope, ParametersHolder) -> TimelinePresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): TimelinePresenter {
        val viewModel: PostListViewModel = params.component1()
        // The cache is looked up only to build the mapper, and the mapper and its holder are
        // created fresh on each call rather than taken from the scope.
        val translationCache: TranslationCache = scope.get()
        return TimelinePresenter(
            viewModel,
            TimelineItemMapperHolder(TimelineItemMapper(translationCache)),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
