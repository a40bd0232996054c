/*
 * Koin factory that reads a Boolean from parameter slot 0 and returns one of two request use
 * cases, both built from the same AuthRepository, NorlaliaApi and "io" Scheduler. The declared
 * result is Any, so callers must cast it to the class they expect.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.scope.Scope
import app.request2.CompleteRequestUseCase
import app.request2.UncompleteRequestUseCase

object RequestCompletionUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val useCase = if (params.get<Boolean>(0)
        ) {
            // A true flag builds UncompleteRequestUseCase.
            UncompleteRequestUseCase(
                scope.get<AuthRepository>(AuthRepository::class, null),
                scope.get<NorlaliaApi>(NorlaliaApi::class, null),
                scope.get<Scheduler>(Scheduler::class, named("io"))
            )
        } else {
            // A false flag lands here. Lookups happen inside each branch, so only the chosen
            // class's dependencies are resolved.
            CompleteRequestUseCase(
                scope.get<AuthRepository>(AuthRepository::class, null),
                scope.get<NorlaliaApi>(NorlaliaApi::class, null),
                scope.get<Scheduler>(Scheduler::class, named("io"))
            )
        }
        return useCase
    }
}
