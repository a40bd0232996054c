/*
 * Koin definition that builds a PagedUserSummarySource from two caller-supplied Ints at positions
 * 0 and 1, followed by auth, the API, AppSettings and the "io"-qualified Scheduler.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.workthread.PagedUserSummarySource

object PagedUserSummarySourceDefinition : Lambda<PagedUserSummarySource>(2), Function2<Scope, ParametersHolder, PagedUserSummarySource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PagedUserSummarySource {
    val firstParameter = parameters.get<Int>(0)
    // Both parameters go through a Number cast and toInt, so a caller passing (1, 20) gets those
    // two Ints as the first two constructor arguments, in that order.
    return PagedUserSummarySource((firstParameter as Number).toInt(), ((parameters.elementAt<Any>(1,
        Int::class) as Number).toInt()), scope.get<AuthRepository>(
        AuthRepository::class, null, null), scope.get<NorlaliaApi>(NorlaliaApi::class, null, null),
        scope.get<AppSettings>(AppSettings::class, null, null), scope.get<Scheduler>(Scheduler::class,
        named("io"), null))
  }
}
