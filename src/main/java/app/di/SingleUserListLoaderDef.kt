package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import pagination.UserBlockSourceImpl
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleUserListLoaderDef : Function2<Scope, ParametersHolder, UserBlockSourceImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): UserBlockSourceImpl {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Uses the "io"-qualified Scheduler as ioScheduler, while the auth repository and API resolve by
        // type with no qualifier. No parameters are read.
        return UserBlockSourceImpl(
            `$this$single`.get(AuthRepository::class),
            `$this$single`.get(NorlaliaApi::class),
            `$this$single`.get(Scheduler::class, named("io")),
        )
    }
}
