package app.di

import app.draw.data.OfficialDrawRepositoryImpl
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DrawTypeRepositoryDefinition : (Scope, ParametersHolder) -> OfficialDrawRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): OfficialDrawRepositoryImpl {
        // The canvas and animation dependencies use DrawType values as qualifiers, so their
        // bindings must be registered under the same names.
        return OfficialDrawRepositoryImpl(
            scope.get(named(DrawType.CANVAS.value)),
            scope.get(named(DrawType.ANIMATION.value)),
            scope.get(named("io"))
        )
    }
}
