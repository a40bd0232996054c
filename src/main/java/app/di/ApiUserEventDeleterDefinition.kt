/*
 * Koin definition for ApiUserEventDeleter: three scope lookups feed the constructor, and the
 * scheduler lookup needs a Scheduler registered under the "io" qualifier.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.userevents.ApiUserEventDeleter
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ApiUserEventDeleter from auth, the API and the "io"-qualified Scheduler, without AppSettings,
 * unlike PagedEventsLoader.
 */
object ApiUserEventDeleterDefinition : Lambda<ApiUserEventDeleter>(2), Function2<Scope, ParametersHolder, ApiUserEventDeleter> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ApiUserEventDeleter {
    val authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null)
    val api = scope.get<NorlaliaApi>(NorlaliaApi::class, null, null)
    val value = named("io")
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    // Arguments go in the order auth, API, scheduler, matching the order they were resolved; each
    // call to invoke constructs a new deleter.
    return ApiUserEventDeleter(authRepository, api, scheduler)
  }
}
