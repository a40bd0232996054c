package app.di

import kotlin.jvm.internal.Reflection
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.IDatabase

/**
 * No DAO is built here. It comes from the IDatabase obtained from scope.
 */
object AnimationDaoDefinition : Function2<yr.d_2, vr.a_2, AnimationDao> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): AnimationDao {
        return ((scope.a(null, Reflection.getOrCreateKotlinClass(
            IDatabase::class.java), null) as IDatabase).animationDao())
    }
}
