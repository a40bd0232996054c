package app.di

import account.MyProfileSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * DrawServiceDefinition: MyProfileSourceImpl の定義
 * - 依存関係: AuthRepository, NorlaliaApi, Scheduler（"io"）
 */
private val DrawServiceDefinition: (Scope, ParametersHolder) -> MyProfileSourceImpl = { scope, _ ->
    MyProfileSourceImpl(
        authRepository = scope.get(),
        norlaliaApi = scope.get(),
        scheduler = scope.get(named("io"))
    )
}
