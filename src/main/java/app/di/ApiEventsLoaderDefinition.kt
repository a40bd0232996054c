package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.userevents.ApiEventsLoader
import concurrency.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ApiEventsLoader from auth, the API and the "io"-qualified Scheduler, without AppSettings,
 * unlike PagedEventsLoader.
 */
object ApiEventsLoaderDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    val authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null)
    val api = scope.get<NorlaliaApi>(NorlaliaApi::class, null, null)
    val value = l2_2.k("io")
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    return ApiEventsLoader(authRepository, api, scheduler)
  }
}
