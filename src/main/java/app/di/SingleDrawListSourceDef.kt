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
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Same wiring as the user list loader: the auth repository and API come by type, and
        // ioScheduler comes from the "io"-qualified Scheduler binding.
        return DrawListSourceImpl(
            `$this$single`.get(AuthRepository::class),
            `$this$single`.get(NorlaliaApi::class),
            `$this$single`.get(Scheduler::class, named("io")),
        )
    }
}
