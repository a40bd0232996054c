/*
 * Builds a TagSearchRepository from three dependencies resolved by type and a fourth found under
 * the "io" qualifier, reading no caller parameters.
 */
package app.di

import app.tagsearch.TagSearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object TagSearchRepositoryDefinition : (Scope, ParametersHolder) -> TagSearchRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): TagSearchRepository {
        return TagSearchRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("io"))
        )
    }
}
