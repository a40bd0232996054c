package app.di

import android.content.Context
import app.draw.data.AnimationCreator
import net.garvalor.norlalia.service.localdata.AnimationDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnimationCreatorDefinition : (Scope, ParametersHolder) -> AnimationCreator {
    override fun invoke(scope: Scope, params: ParametersHolder): AnimationCreator {
        val dao: AnimationDao = scope.get()
        val context: Context = scope.get()
        // The constructor order is context, the io scheduler (RxJava 2), then the DAO. This differs
        // from sibling definitions, so a positional swap would not be caught by shared types.
        return AnimationCreator(
            context,
            io.reactivex.schedulers.Schedulers.io(),
            dao
        )
    }
}
