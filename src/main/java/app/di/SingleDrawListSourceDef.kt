package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.draw.data.DrawListSourceImpl
import io.reactivex.rxjava3.core.Scheduler as n_2
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SingleDrawListSourceDef : Function2<d_2, a_2, DrawListSourceImpl> {

    override fun invoke(scope: d_2, params: a_2): DrawListSourceImpl {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Same wiring as the user list loader: the auth repository and API come by type, and
        // ioScheduler comes from the "io"-qualified n_2 binding.
        return DrawListSourceImpl(
            `$this$single`.get(AuthRepository::class),
            `$this$single`.get(NorlaliaApi::class),
            `$this$single`.get(n_2::class, named("io")),
        )
    }
}
