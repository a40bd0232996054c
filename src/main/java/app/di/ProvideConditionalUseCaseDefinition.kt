package app.di

import androidx.compose.ui.platform.l2_2
import androidx.fragment.app.a_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import parameter.ParametersHolder
import reactive.Scheduler
import scope.Scope
import usecase.AlternateUseCase
import usecase.ConditionalUseCase

/**
 * The declared type is Any because the two branches build different classes.
 */
object ProvideConditionalUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p0: Scope, p1: ParametersHolder): Any {
        // The Boolean flag chooses the class. A null or non-Boolean value throws at this cast;
        // there is no fallback to either branch.
        val useCase = if (a_2.c(
                p0,
                "\$this\$factory",
                p1,
                "<name for destructuring parameter 0>",
                Boolean::class.javaObjectType,
                0
            ) as Boolean
        ) {
            // A true flag builds ConditionalUseCase.
            ConditionalUseCase(
                p0.get<AuthRepository>(null, AuthRepository::class, null),
                p0.get<NorlaliaApi>(null, NorlaliaApi::class, null),
                p0.get<Scheduler>(null, Scheduler::class, l2_2.k("io"))
            )
        } else {
            // Takes the same three dependencies, including the "io" scheduler, as the true branch.
            AlternateUseCase(
                p0.get<AuthRepository>(null, AuthRepository::class, null),
                p0.get<NorlaliaApi>(null, NorlaliaApi::class, null),
                p0.get<Scheduler>(null, Scheduler::class, l2_2.k("io"))
            )
        }
        return useCase
    }
}
