package app.di

import app.draw.data.CanvasCreatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CanvasRepositoryDefinition : (Scope, ParametersHolder) -> CanvasCreatorImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CanvasCreatorImpl {
        // The first two dependencies are resolved by type, and the third is the one qualified
        // "io".
        return CanvasCreatorImpl(
            scope.get(),
            scope.get(),
            scope.get(named("io"))
        )
    }
}
