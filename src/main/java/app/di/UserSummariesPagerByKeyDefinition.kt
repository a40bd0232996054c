package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.UserSummariesPagerByKey

/**
 * UserSummariesPagerByKeyDefinition: UserSummariesPagerByKey の定義
 * - パラメータ対応: 先頭パラメータ（Int）を userKey として受け取る
 */
val UserSummariesPagerByKeyDefinition: (Scope, ParametersHolder) -> UserSummariesPagerByKey = { scope, params ->
    val userKey: Int = params.component1()
    UserSummariesPagerByKey(
        userKey,
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
