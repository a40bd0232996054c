/*
 * Creates an AnimationDaoDeleter around the AnimationDao resolved by type from the scope. No
 * parameters are read, so the only requirement is an unqualified AnimationDao binding.
 */
package app.di

import app.history.AnimationDaoDeleter
import net.garvalor.norlalia.service.localdata.AnimationDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleAnimationDaoDeleterDef : Function2<Scope, ParametersHolder, AnimationDaoDeleter> {

    override fun invoke(scope: Scope, params: ParametersHolder): AnimationDaoDeleter {
        return AnimationDaoDeleter(scope.get(AnimationDao::class))
    }
}
