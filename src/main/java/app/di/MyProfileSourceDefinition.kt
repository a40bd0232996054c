package app.di

import account.MyProfileSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * MyProfileSourceDefinition: MyProfileSourceImpl の定義
 * - 依存関係: AuthRepository, NorlaliaApi, Scheduler（"io"）
 */
val MyProfileSourceDefinition: (Scope, ParametersHolder) -> MyProfileSourceImpl = { scope, _ ->
    MyProfileSourceImpl(
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
