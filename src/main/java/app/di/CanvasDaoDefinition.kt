/*
 * Koin definition that looks up IDatabase in the scope and returns its CanvasDao; resolution fails
 * if no IDatabase definition is reachable from that scope.
 */
package app.di

import kotlin.jvm.internal.Reflection
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.service.localdata.IDatabase

object CanvasDaoDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CanvasDao> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): CanvasDao {
        return (scope.get<IDatabase>()).canvasDao()
    }
}
