package app.di

import app.draw.data.AnimationImageSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AnimationStoreFactory : (Scope, ParametersHolder) -> AnimationImageSource {
    override fun invoke(scope: Scope, params: ParametersHolder): AnimationImageSource {
        // The "io"-qualified binding goes second here, so argument order must match the
        // constructor exactly.
        return AnimationImageSource(
                scope.get(),
                scope.get(named("io")),
                scope.get(),
        )
    }
}
