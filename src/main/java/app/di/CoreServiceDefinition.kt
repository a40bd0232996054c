package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.UserListSourceImpl2

/**
 * CoreServiceDefinition: UserListSourceImpl2 の定義
 * - 依存関係: AuthRepository, NorlaliaApi, AppSettings, Scheduler（"io"）
 */
private val CoreServiceDefinition: (Scope, ParametersHolder) -> UserListSourceImpl2 = { scope, _ ->
    UserListSourceImpl2(
        authRepository = scope.get(),
        norlaliaApi = scope.get(),
        appSettings = scope.get(),
        scheduler = scope.get(named("io"))
    )
}
