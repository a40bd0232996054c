package app.di

import android.content.Context
import app.draw.data.AnimationCreatorImpl
import net.garvalor.norlalia.service.localdata.AnimationDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AnimationRepositoryDefinition : (Scope, ParametersHolder) -> AnimationCreatorImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): AnimationCreatorImpl {
        val dao: AnimationDao = scope.get()
        val context: Context = scope.get()
        // The constructor order is context, the "io" dependency, then the DAO. This differs from
        // sibling definitions, so a positional swap would not be caught by shared types.
        return AnimationCreatorImpl(
            context,
            scope.get(named("io")),
            dao
        )
    }
}
