/*
 * Builds a PictureTagSource tied to one NorlaliaTortaNor. The caller passes the tortaNor, and its
 * id goes to the constructor together with the scope's lookups.
 */
package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.data.PictureTagSource
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

object PictureTagSourceDefinition : (Scope, ParametersHolder) -> PictureTagSource {
    override fun invoke(scope: Scope, params: ParametersHolder): PictureTagSource {
        // The tortaNor must be the first parameter, and only its id is kept, not the object
        // itself.
        val (tortaNor: NorlaliaTortaNor) = params
        return PictureTagSource(
            tortaNor.id,
            scope.get<AuthRepository>(),
            scope.get<NorlaliaApi>(),
            scope.get<Scheduler>(named("io"))
        )
    }
}
