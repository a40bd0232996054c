package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.data2.PaletteSizeFactoryImpl
import io.reactivex.rxjava3.core.Scheduler as n_2
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SinglePaletteSizeFactoryDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Resolves the auth repository and API by type and the scheduler under the "io" qualifier.
        // No parameters are read.
        return PaletteSizeFactoryImpl(
            authRepository = `$this$single`.get(AuthRepository::class),
            api = `$this$single`.get(NorlaliaApi::class),
            ioScheduler = `$this$single`.get(n_2::class, named("io")),
        )
    }
}
