package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import app.userevents.PagedEventsLoader
import concurrency.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PagedEventsLoader from the same four dependencies, in the same order, as
 * ApiNextPageLoaderDefinition.
 */
object ServiceBindingDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    val authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null)
    val api = scope.get<NorlaliaApi>(NorlaliaApi::class, null, null)
    val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
    // This qualifier must match the one the "io" Scheduler is registered under.
    val value = l2_2.k("io")
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    return PagedEventsLoader(authRepository, api, appSettings, scheduler)
  }
}
