package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import pagination.UserListByPage
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleUserListByPageDef : Function2<Scope, ParametersHolder, UserListByPage> {

    override fun invoke(scope: Scope, params: ParametersHolder): UserListByPage {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // The API argument is named norlaliaApi here rather than api. ioScheduler is the
        // "io"-qualified Scheduler, and everything else resolves with no qualifier.
        return UserListByPage(
            `$this$single`.get(AuthRepository::class),
            `$this$single`.get(NorlaliaApi::class),
            `$this$single`.get(AppSettings::class),
            `$this$single`.get(Scheduler::class, named("io")),
        )
    }
}
