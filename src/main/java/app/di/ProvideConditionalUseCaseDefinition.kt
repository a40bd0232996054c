package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.scope.Scope
import app.request2.AlternateUseCase
import app.request2.ConditionalUseCase

/**
 * The declared type is Any because the two branches build different classes.
 */
object ProvideConditionalUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p0: Scope, p1: ParametersHolder): Any {
        // The Boolean flag chooses the class. A null or non-Boolean value throws at this cast;
        // there is no fallback to either branch.
        val useCase = if (p1.get<Boolean>(0)
        ) {
            // A true flag builds ConditionalUseCase.
            ConditionalUseCase(
                p0.get<AuthRepository>(AuthRepository::class, null),
                p0.get<NorlaliaApi>(NorlaliaApi::class, null),
                p0.get<Scheduler>(Scheduler::class, named("io"))
            )
        } else {
            // Takes the same three dependencies, including the "io" scheduler, as the true branch.
            AlternateUseCase(
                p0.get<AuthRepository>(AuthRepository::class, null),
                p0.get<NorlaliaApi>(NorlaliaApi::class, null),
                p0.get<Scheduler>(Scheduler::class, named("io"))
            )
        }
        return useCase
    }
}
