package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import paging.PageSourceImpl

object PageSourceDefinition : (Scope, ParametersHolder) -> PageSourceImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): PageSourceImpl {
        // Caller parameters are ignored; the last argument must be the "io"-qualified binding.
        return PageSourceImpl(
                scope.get(),
                scope.get(),
                scope.get(named("io"))
        )
    }
}
