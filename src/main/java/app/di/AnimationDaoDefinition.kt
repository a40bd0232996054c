/*
 * Koin definition that resolves IDatabase from the scope and returns its AnimationDao, so the DAO
 * comes from whichever database that scope provides.
 */
package app.di

import kotlin.jvm.internal.Reflection
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.IDatabase

object AnimationDaoDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AnimationDao> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): AnimationDao {
        return ((scope.get<IDatabase>()).animationDao())
    }
}
