package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.BlockedUsersSourceImpl

/**
 * BlockedUsersSourceDefinition: BlockedUsersSourceImpl の定義
 * - 依存関係: AuthRepository, NorlaliaApi, AppSettings, Scheduler（"io"）
 */
val BlockedUsersSourceDefinition: (Scope, ParametersHolder) -> BlockedUsersSourceImpl = { scope, _ ->
    BlockedUsersSourceImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
