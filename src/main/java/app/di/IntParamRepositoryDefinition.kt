package app.di

import androidx.compose.ui.platform.l2_2
import androidx.fragment.app.a_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.notes2.PagedNoteLoader
import app.settings.AppSettings
import concurrency.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has the same shape as IntParamDefinition but builds a PagedNoteLoader, with the Int from
 * parameter 0 passed first.
 */
object IntParamRepositoryDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // A null or non-numeric parameter 0 makes the Number cast below throw.
    val intParameter = a_2.c(scope, "\$this\$factory", parameters,
        "<name for destructuring parameter 0>", Int::class.javaObjectType, 0)
    return PagedNoteLoader((intParameter as Number).toInt(), scope.get<AuthRepository>(
      AuthRepository::class, null, null), scope.get<NorlaliaApi>(NorlaliaApi::class, null, null),
        scope.get<AppSettings>(AppSettings::class, null, null), scope.get<Scheduler>(Scheduler::class,
        l2_2.k("io"), null))
  }
}
