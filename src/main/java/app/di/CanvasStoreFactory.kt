package app.di

import app.draw.data.CanvasImageSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CanvasStoreFactory : (Scope, ParametersHolder) -> CanvasImageSource{
    override fun invoke(scope: Scope, params: ParametersHolder): CanvasImageSource {
        // The third argument is resolved with the "io" qualifier; the other two by type alone.
        return CanvasImageSource(
                scope.get(),
                scope.get(),
                scope.get(named("io"))
        )
    }
}
