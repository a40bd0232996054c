/*
 * Creates an AikotobaUserSourceImpl from the scope's unqualified NorlaliaApi and its Scheduler
 * named "io", and ignores any passed parameters.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import org.koin.core.parameter.ParametersHolder
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.scope.Scope
import account.AikotobaUserSourceImpl

object AikotobaUserSourceDefinition : Function2<Scope, ParametersHolder, AikotobaUserSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AikotobaUserSourceImpl {
        val norlaliaApi = scope.get<NorlaliaApi>(NorlaliaApi::class, null)
        // Resolution fails if no Scheduler is registered under the "io" qualifier.
        val scheduler = scope.get<Scheduler>(Scheduler::class, named("io"))
        return AikotobaUserSourceImpl(norlaliaApi, scheduler)
    }
}
