package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.SearchUserSource

/**
 * SearchUserSourceDefinition: SearchUserSource の定義
 * - 依存関係: AuthRepository, NorlaliaApi, AppSettings, Scheduler（"io"）
 */
val SearchUserSourceDefinition: (Scope, ParametersHolder) -> SearchUserSource = { scope, _ ->
    SearchUserSource(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
