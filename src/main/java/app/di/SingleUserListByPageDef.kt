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
        // The API argument is named norlaliaApi here rather than api. ioScheduler is the
        // "io"-qualified Scheduler, and everything else resolves with no qualifier.
        return UserListByPage(
            scope.get(AuthRepository::class),
            scope.get(NorlaliaApi::class),
            scope.get(AppSettings::class),
            scope.get(Scheduler::class, named("io")),
        )
    }
}
