package app.di

import app.data.UserPagedSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * UserPagedSourceDefinition: UserPagedSource の定義
 * - パラメータ対応: 先頭パラメータ（Int）を userKey として受け取る
 */
val UserPagedSourceDefinition: (Scope, ParametersHolder) -> UserPagedSource = { scope, params ->
    val userKey: Int = params.component1()
    UserPagedSource(
        userKey,
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
