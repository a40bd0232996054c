package app.di

import androidx.compose.ui.platform.l2_2
import androidx.fragment.app.a_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import concurrency.Scheduler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paging.PagedLoader

object IntParamDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Parameter 0 must be an Int. The cast to Number below throws if the value is null or not
    // numeric.
    val intParameter = a_2.c(scope, "\$this\$factory", parameters,
        "<name for destructuring parameter 0>", Int::class.javaObjectType, 0)
    // The remaining dependencies are resolved in argument order, with the Scheduler taken under
    // the "io" qualifier.
    return PagedLoader((intParameter as Number).toInt(), scope.get<AuthRepository>(
      AuthRepository::class, null, null), scope.get<NorlaliaApi>(NorlaliaApi::class, null, null),
        scope.get<AppSettings>(AppSettings::class, null, null), scope.get<Scheduler>(Scheduler::class,
        l2_2.k("io"), null))
  }
}
