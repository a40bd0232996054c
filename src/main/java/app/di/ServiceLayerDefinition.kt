package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.SearchUserSource

/**
 * ServiceLayerDefinition: SearchUserSource の定義
 * - 依存関係: AuthRepository, NorlaliaApi, AppSettings, Scheduler（"io"）
 */
private val ServiceLayerDefinition: (Scope, ParametersHolder) -> SearchUserSource = { scope, _ ->
    SearchUserSource(
        authRepository = scope.get(),
        norlaliaApi = scope.get(),
        appSettings = scope.get(),
        scheduler = scope.get(named("io"))
    )
}
