package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.UserMuteSourceImpl

/**
 * UserMuteSourceDefinition: UserMuteSourceImpl の定義
 * - 依存関係: AuthRepository, NorlaliaApi, Scheduler（"io"）
 */
val UserMuteSourceDefinition: (Scope, ParametersHolder) -> UserMuteSourceImpl = { scope, _ ->
    UserMuteSourceImpl(
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
