package app.di

import app.draw.data.AnimationImageSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnimationImageSourceDefinition : (Scope, ParametersHolder) -> AnimationImageSource {
    override fun invoke(scope: Scope, params: ParametersHolder): AnimationImageSource {
        // The RxJava 2 io scheduler goes second here, so argument order must match the
        // constructor exactly.
        return AnimationImageSource(
                scope.get(),
                io.reactivex.schedulers.Schedulers.io(),
                scope.get(),
        )
    }
}
