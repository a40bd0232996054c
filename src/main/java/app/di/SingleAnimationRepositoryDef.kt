package app.di

import app.history.AnimationDaoDeleter
import net.garvalor.norlalia.service.localdata.AnimationDao
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

/**
 * The object returned is an AnimationDaoDeleter built on the scope's AnimationDao.
 */
object SingleAnimationRepositoryDef : Function2<d_2, a_2, AnimationDaoDeleter> {

    override fun invoke(scope: d_2, params: a_2): AnimationDaoDeleter {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        return AnimationDaoDeleter(`$this$single`.get(AnimationDao::class))
    }
}
