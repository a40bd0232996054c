package app.di

import app.history.AnimationDaoDeleter
import net.garvalor.norlalia.service.localdata.AnimationDao
import vr.a_2
import yr.d_2

/**
 * The object returned is an AnimationDaoDeleter built on the scope's AnimationDao.
 */
object SingleAnimationRepositoryDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        return AnimationDaoDeleter(`$this$single`.a(null, AnimationDao::class, null))
    }
}
