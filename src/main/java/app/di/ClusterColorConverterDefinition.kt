/*
 * Koin definition that builds a ClusterColorConverter around the Scheduler registered under the
 * name "io", reading no caller parameters.
 */
package app.di

import org.koin.core.qualifier.named
import app.colorconvert.ClusterColorConverter
import kotlin.jvm.internal.Reflection

object ClusterColorConverterDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ClusterColorConverter> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ClusterColorConverter {
        // The qualifier must match exactly, so an unnamed Scheduler definition does not satisfy
        // this lookup.
        val scheduler = scope.get<io.reactivex.rxjava3.core.Scheduler>(named("io"))
        return ClusterColorConverter(scheduler)
    }
}
