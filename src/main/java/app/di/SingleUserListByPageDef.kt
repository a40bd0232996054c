package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import pagination.UserListByPage
import io.reactivex.rxjava3.core.Scheduler as n_2
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SingleUserListByPageDef : Function2<d_2, a_2, UserListByPage> {

    override fun invoke(scope: d_2, params: a_2): UserListByPage {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // The API argument is named norlaliaApi here rather than api. ioScheduler is the
        // "io"-qualified n_2, and everything else resolves with no qualifier.
        return UserListByPage(
            `$this$single`.get(AuthRepository::class),
            `$this$single`.get(NorlaliaApi::class),
            `$this$single`.get(AppSettings::class),
            `$this$single`.get(n_2::class, named("io")),
        )
    }
}
