/*
 * Koin definition that builds a PagedNoteLoader from one caller-supplied Int, plus auth, the API,
 * AppSettings and the "io"-qualified Scheduler taken from the scope.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.notes2.PagedNoteLoader
import app.settings.AppSettings
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has the same shape as RepictUsersLoaderDefinition but builds a PagedNoteLoader, with the Int from
 * parameter 0 passed first.
 */
object PagedNoteLoaderDefinition : Lambda<PagedNoteLoader>(2), Function2<Scope, ParametersHolder, PagedNoteLoader> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PagedNoteLoader {
    // Parameter 0 is cast to Number and converted with toInt, so the caller must pass a numeric
    // value; for example, 3 reaches the loader as 3.
    val intParameter = parameters.get<Int>(0)
    return PagedNoteLoader((intParameter as Number).toInt(), scope.get<AuthRepository>(
      AuthRepository::class, null, null), scope.get<NorlaliaApi>(NorlaliaApi::class, null, null),
        scope.get<AppSettings>(AppSettings::class, null, null), scope.get<Scheduler>(Scheduler::class,
        named("io"), null))
  }
}
