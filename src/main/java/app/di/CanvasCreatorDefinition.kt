package app.di

import app.draw.data.CanvasCreator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CanvasCreatorDefinition : (Scope, ParametersHolder) -> CanvasCreator {
    override fun invoke(scope: Scope, params: ParametersHolder): CanvasCreator {
        // The first two dependencies are resolved by type; the creator runs on RxJava 2's io
        // scheduler.
        return CanvasCreator(
            scope.get(),
            scope.get(),
            io.reactivex.schedulers.Schedulers.io()
        )
    }
}
