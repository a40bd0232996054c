package app.di

import app.tagsearch.TagSearchRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SharedApplicationDefinition : (Scope, ParametersHolder) -> TagSearchRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): TagSearchRepositoryImpl {
        // Every argument is resolved by type from the scope, except the last, which is the
        // dependency qualified "io".
        return TagSearchRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("io"))
        )
    }
}
