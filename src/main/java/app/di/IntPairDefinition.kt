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
import app.workthread.PagedUserSummarySource

object IntPairDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Takes two positional Int parameters: index 0 is read through the helper and index 1 through
    // elementAt.
    val firstParameter = a_2.c(scope, "\$this\$factory", parameters,
        "<name for destructuring parameter 0>", Int::class.javaObjectType, 0)
    // Both values are cast to Number, so a missing or non-numeric value throws. The two Ints reach
    // the constructor in index order.
    return PagedUserSummarySource((firstParameter as Number).toInt(), ((parameters.elementAt<Any>(1,
        Int::class) as Number).toInt()), scope.get<AuthRepository>(
        AuthRepository::class, null, null), scope.get<NorlaliaApi>(NorlaliaApi::class, null, null),
        scope.get<AppSettings>(AppSettings::class, null, null), scope.get<Scheduler>(Scheduler::class,
        l2_2.k("io"), null))
  }
}
