/*
 * Koin definition that resolves the AnimationDao and returns its findById result for the first
 * injection parameter.
 */
package app.di

import net.garvalor.norlalia.service.localdata.AnimationDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnimationByIdFinder : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return scope.get<AnimationDao>().findById(params[0])
    }
}
