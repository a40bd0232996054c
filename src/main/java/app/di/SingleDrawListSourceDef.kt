package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.draw.data.DrawListSourceImpl
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDrawListSourceDef : Function2<Scope, ParametersHolder, DrawListSourceImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): DrawListSourceImpl {
        // Same wiring as the user list loader: the auth repository and API come by type, and
        // ioScheduler comes from the "io"-qualified Scheduler binding.
        return DrawListSourceImpl(
            scope.get(AuthRepository::class),
            scope.get(NorlaliaApi::class),
            scope.get(Scheduler::class, named("io")),
        )
    }
}
