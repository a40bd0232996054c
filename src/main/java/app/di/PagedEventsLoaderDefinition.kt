/*
 * Koin definition that builds a PagedEventsLoader from auth, the API, AppSettings and the
 * "io"-qualified Scheduler, resolved in that order; ApiNextPageLoaderDefinition repeats these
 * lookups.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import app.userevents.PagedEventsLoader
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PagedEventsLoaderDefinition : Lambda<PagedEventsLoader>(2), Function2<Scope, ParametersHolder, PagedEventsLoader> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PagedEventsLoader {
    val authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null)
    val api = scope.get<NorlaliaApi>(NorlaliaApi::class, null, null)
    val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
    val value = named("io")
    // The qualifier built just above must match the name under which the Scheduler is registered,
    // or Koin finds no definition.
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    return PagedEventsLoader(authRepository, api, appSettings, scheduler)
  }
}
