/*
 * Koin definition that builds a KeywordUserPager for a caller-supplied keyword, using the
 * AuthRepository, NorlaliaApi, AppSettings and "io" Scheduler from the scope.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import kotlin.jvm.internal.Reflection
import pagination.KeywordUserPager

object KeywordUserPagerDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, KeywordUserPager> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): KeywordUserPager {
        // The keyword is the first and only parameter read, so resolving without
        // parametersOf(keyword) fails before any scope lookup.
        val keyword = params.get<String>(0)
        val authRepository = scope.get<AuthRepository>()
        val api = scope.get<NorlaliaApi>()
        val appSettings = scope.get<AppSettings>()
        val scheduler = scope.get<io.reactivex.rxjava3.core.Scheduler>(named("io"))
        return KeywordUserPager(keyword, authRepository, api, appSettings, scheduler)
    }
}
