package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.UserListSourceImpl2

/**
 * CoreServiceDefinition: UserListSourceImpl2 の定義
 * - 依存関係: AuthRepository, NorlaliaApi, AppSettings, Scheduler（"io"）
 */
val CoreServiceDefinition: (Scope, ParametersHolder) -> UserListSourceImpl2 = { scope, _ ->
    UserListSourceImpl2(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
