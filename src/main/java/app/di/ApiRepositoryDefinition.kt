/*
 * Koin definition that builds an ApiRepository from auth, the API, the upload callback and the
 * "io"-qualified Scheduler, each resolved from the scope in that order before the constructor
 * runs.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.request.ApiRepository
import app.settings.UploadCallback
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiRepositoryDefinition : Lambda<ApiRepository>(2), Function2<Scope, ParametersHolder, ApiRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ApiRepository {
    val authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null)
    val api = scope.get<NorlaliaApi>(NorlaliaApi::class, null, null)
    // UploadCallback is resolved like the other dependencies; if no definition supplies it, Koin
    // throws and no repository is built.
    val uploadCallback = scope.get<UploadCallback>(UploadCallback::class, null, null)
    val value = named("io")
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    return ApiRepository(authRepository, api, uploadCallback, scheduler)
  }
}
