package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.SearchUserSource

/**
 * ServiceLayerDefinition: SearchUserSource の定義
 * - 依存関係: AuthRepository, NorlaliaApi, AppSettings, Scheduler（"io"）
 */
val ServiceLayerDefinition: (Scope, ParametersHolder) -> SearchUserSource = { scope, _ ->
    SearchUserSource(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
