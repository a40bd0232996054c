/*
 * Koin definition that builds a TagPagingSource from auth, the API and the "io"-qualified
 * Scheduler; it takes no caller parameters and no AppSettings.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.data.TagPagingSource
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TagPagingSourceDefinition : Lambda<TagPagingSource>(2), Function2<Scope, ParametersHolder, TagPagingSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TagPagingSource {
    val authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null)
    val api = scope.get<NorlaliaApi>(NorlaliaApi::class, null, null)
    val value = named("io")
    // Resolution order follows the constructor order: auth, then the API, then the scheduler.
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    return TagPagingSource(authRepository, api, scheduler)
  }
}
