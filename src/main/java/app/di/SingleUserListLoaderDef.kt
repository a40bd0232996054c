package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import pagination.UserBlockSourceImpl
import io.reactivex.rxjava3.core.Scheduler as n_2
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SingleUserListLoaderDef : Function2<d_2, a_2, UserBlockSourceImpl> {

    override fun invoke(scope: d_2, params: a_2): UserBlockSourceImpl {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Uses the "io"-qualified n_2 as ioScheduler, while the auth repository and API resolve by
        // type with no qualifier. No parameters are read.
        return UserBlockSourceImpl(
            `$this$single`.get(AuthRepository::class),
            `$this$single`.get(NorlaliaApi::class),
            `$this$single`.get(n_2::class, named("io")),
        )
    }
}
