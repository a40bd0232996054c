package app.di

import app.draw.data.CanvasImageSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CanvasImageSourceDefinition : (Scope, ParametersHolder) -> CanvasImageSource{
    override fun invoke(scope: Scope, params: ParametersHolder): CanvasImageSource {
        // The scheduler is RxJava 2 io (the "io" binding is RxJava 3); the other two are resolved by type.
        return CanvasImageSource(
                scope.get(),
                scope.get(),
                io.reactivex.schedulers.Schedulers.io()
        )
    }
}
