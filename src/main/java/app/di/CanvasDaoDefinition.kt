package app.di

import kotlin.jvm.internal.Reflection
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.service.localdata.IDatabase

/**
 * No DAO is built here. It is taken from the IDatabase obtained from scope.
 */
object CanvasDaoDefinition : Function2<yr.d_2, vr.a_2, CanvasDao> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): CanvasDao {
        return (scope.a(null, Reflection.getOrCreateKotlinClass(
            IDatabase::class.java), null) as IDatabase).canvasDao()
    }
}
