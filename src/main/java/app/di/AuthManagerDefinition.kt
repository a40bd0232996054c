/*
 * Koin definition that builds AuthManager from the Logger, the API and AppSettings; unlike the
 * loaders in this package, it needs no Scheduler.
 */
package app.di

import app.auth.AuthManager
import app.api.NorlaliaApi
import app.settings.AppSettings
import kotlin.jvm.internal.Lambda
import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthManagerDefinition : Lambda<AuthManager>(2), Function2<Scope, ParametersHolder, AuthManager> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AuthManager {
    val logger = scope.get<Logger>(Logger::class, null, null)
    val api = scope.get<NorlaliaApi>(NorlaliaApi::class, null, null)
    val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
    // The Logger is passed first; AuthRepositoryDefinition then takes this AuthManager as its own
    // first dependency.
    return AuthManager(logger, api, appSettings)
  }
}
