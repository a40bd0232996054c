package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.data2.PaletteSizeFactoryImpl
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SinglePaletteSizeFactoryDef : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Resolves the auth repository and API by type and the scheduler under the "io" qualifier.
        // No parameters are read.
        return PaletteSizeFactoryImpl(
            authRepository = `$this$single`.get(AuthRepository::class),
            api = `$this$single`.get(NorlaliaApi::class),
            ioScheduler = `$this$single`.get(Scheduler::class, named("io")),
        )
    }
}
