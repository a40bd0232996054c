/*
 * Koin definition for MultipartUserEventPoster: it resolves auth, the API, a BitmapFileSaver, the
 * ResourceProvider and the "io"-qualified Scheduler, then passes them to the constructor in that
 * same order.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.BitmapFileSaver
import app.settings.ResourceProvider
import app.userevents.MultipartUserEventPoster
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MultipartUserEventPosterDefinition : Lambda<MultipartUserEventPoster>(2), Function2<Scope, ParametersHolder, MultipartUserEventPoster> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MultipartUserEventPoster {
    val authRepository = scope.get<AuthRepository>(AuthRepository::class, null, null)
    val api = scope.get<NorlaliaApi>(NorlaliaApi::class, null, null)
    // BitmapFileSaver and ResourceProvider are the two dependencies this poster needs beyond the
    // auth, API and scheduler set that TagPagingSourceDefinition uses.
    val bitmapFileSaver = scope.get<BitmapFileSaver>(BitmapFileSaver::class, null, null)
    val resourceProvider = scope.get<ResourceProvider>(ResourceProvider::class, null, null)
    val value = named("io")
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    return MultipartUserEventPoster(authRepository, api, bitmapFileSaver, resourceProvider, scheduler)
  }
}
