/*
 * Koin definition that builds an ApiNextPageLoader: it resolves auth, the API and settings from
 * the scope, then the "io"-qualified Scheduler, and passes all four to the constructor; it reads
 * no caller parameters.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import app.userevents.ApiNextPageLoader
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the same four dependencies, in the same order, as PagedEventsLoaderDefinition; only the
 * constructed type differs.
 */
object ApiNextPageLoaderDefinition : Lambda<ApiNextPageLoader>(2), Function2<Scope, ParametersHolder, ApiNextPageLoader> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ApiNextPageLoader {
    val authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null)
    val api = scope.get<NorlaliaApi>(NorlaliaApi::class, null, null)
    val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
    val value = named("io")
    // Only a Scheduler registered under the "io" qualifier matches here; an unqualified Scheduler
    // is not picked up.
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    return ApiNextPageLoader(authRepository, api, appSettings, scheduler)
  }
}
