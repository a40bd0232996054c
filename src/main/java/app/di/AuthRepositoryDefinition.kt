/*
 * Koin definition that builds AuthRepositoryImpl on top of AuthManager, so resolving it also
 * resolves the AuthManager and, through it, the Logger, API and AppSettings.
 */
package app.di

import org.koin.core.qualifier.named
import app.auth.AuthManager
import app.auth.AuthRepositoryImpl
import app.settings.AppSettings
import app.settings.ResourceProvider
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthRepositoryDefinition : Lambda<AuthRepositoryImpl>(2), Function2<Scope, ParametersHolder, AuthRepositoryImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepositoryImpl {
    val authManager = scope.get<AuthManager>(AuthManager::class, null, null)
    val resourceProvider = scope.get<ResourceProvider>(ResourceProvider::class, null, null)
    val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
    val value = named("io")
    // The Scheduler comes from the "io" qualifier, the same lookup that the API loaders in this
    // package use.
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    return AuthRepositoryImpl(authManager, resourceProvider, appSettings, scheduler)
  }
}
