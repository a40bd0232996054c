/*
 * Builds a DrawingRepositoryImpl from the scope's NorlaliaApi, AuthRepository and Scheduler, and
 * ignores any parameters passed.
 */
package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.drawing.DrawingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler as n_2

object DrawingRepositorySingleton : (Scope, ParametersHolder) -> DrawingRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): DrawingRepositoryImpl {
        // Only the Scheduler bound under the "io" qualifier is used here, so an unqualified
        // Scheduler would not match.
        return DrawingRepositoryImpl(scope.get<NorlaliaApi>(), scope.get<AuthRepository>(), scope.get<n_2>(named("io")))
    }
}
