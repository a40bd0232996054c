package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.UserListLoaderImpl2

/**
 * BasicServiceDefinition: UserListLoaderImpl2 の定義
 * - 依存関係: AuthRepository, NorlaliaApi, Scheduler（"io"）
 */
val BasicServiceDefinition: (Scope, ParametersHolder) -> UserListLoaderImpl2 = { scope, _ ->
    UserListLoaderImpl2(
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
