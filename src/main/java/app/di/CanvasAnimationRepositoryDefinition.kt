/*
 * Builds a new DrawPagerFactoryImpl on every call from three scope-resolved dependencies and the
 * "io"-qualified one.
 */
package app.di

import app.draw.data.DrawPagerFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * This function type matches Koin's definition shape, so the object can be passed wherever a
 * definition lambda is expected.
 */
object CanvasAnimationRepositoryDefinition : (Scope, ParametersHolder) -> DrawPagerFactoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): DrawPagerFactoryImpl {
        return DrawPagerFactoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("io"))
        )
    }
}
