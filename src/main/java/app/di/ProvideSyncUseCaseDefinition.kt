package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import parameter.ParametersHolder
import reactive.Scheduler
import scope.Scope
import account.AikotobaUserSourceImpl

/**
 * Builds a new AikotobaUserSourceImpl on every call. The parameters holder is never read.
 */
object ProvideSyncUseCaseDefinition : Function2<Scope, ParametersHolder, AikotobaUserSourceImpl> {
    override fun invoke(p0: Scope, p1: ParametersHolder): AikotobaUserSourceImpl {
        val norlaliaApi = p0.get<NorlaliaApi>(null, NorlaliaApi::class, null)
        // The Scheduler is resolved under the qualifier built from "io", so an unqualified
        // Scheduler binding will not satisfy this lookup.
        val scheduler = p0.get<Scheduler>(null, Scheduler::class, l2_2.k("io"))
        return AikotobaUserSourceImpl(norlaliaApi, scheduler)
    }
}
