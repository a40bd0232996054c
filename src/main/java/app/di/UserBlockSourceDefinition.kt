package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import pagination.UserBlockSourceImpl
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserBlockSourceDefinition : Function2<Scope, ParametersHolder, UserBlockSourceImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): UserBlockSourceImpl {
        // Uses the "io"-qualified Scheduler as ioScheduler, while the auth repository and API resolve by
        // type with no qualifier. No parameters are read.
        return UserBlockSourceImpl(
            scope.get(AuthRepository::class),
            scope.get(NorlaliaApi::class),
            scope.get(Scheduler::class, named("io")),
        )
    }
}
