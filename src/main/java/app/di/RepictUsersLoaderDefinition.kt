/*
 * Koin definition that builds a paging.PagedLoader from one caller-supplied Int and the same four
 * scope lookups that PagedNoteLoaderDefinition uses: auth, the API, AppSettings and the "io"
 * Scheduler.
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
import paging.PagedLoader

object RepictUsersLoaderDefinition : Lambda<PagedLoader>(2), Function2<Scope, ParametersHolder, PagedLoader> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PagedLoader {
    // The Int at position 0 becomes the first constructor argument; if no parameter is supplied
    // there, the lookup fails.
    val intParameter = parameters.get<Int>(0)
    return PagedLoader((intParameter as Number).toInt(), scope.get<AuthRepository>(
      AuthRepository::class, null, null), scope.get<NorlaliaApi>(NorlaliaApi::class, null, null),
        scope.get<AppSettings>(AppSettings::class, null, null), scope.get<Scheduler>(Scheduler::class,
        named("io"), null))
  }
}
