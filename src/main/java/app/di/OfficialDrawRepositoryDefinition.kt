/*
 * Builds an OfficialDrawRepository from two dependencies told apart by DrawType qualifiers, canvas
 * first and animation second, plus RxJava 2's io scheduler.
 */
package app.di

import app.draw.data.OfficialDrawRepository
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object OfficialDrawRepositoryDefinition : (Scope, ParametersHolder) -> OfficialDrawRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): OfficialDrawRepository {
        // The scheduler comes straight from Schedulers.io(), not from the "io" binding.
        return OfficialDrawRepository(
            scope.get(named(DrawType.CANVAS.value)),
            scope.get(named(DrawType.ANIMATION.value)),
            io.reactivex.schedulers.Schedulers.io()
        )
    }
}
