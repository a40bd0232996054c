/*
 * Creates a PictureDetailSource from one type-resolved dependency, the NorlaliaApi and the
 * Scheduler bound under the name "io"; passed parameters are unused.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.data.PictureDetailSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

val PictureDetailFactory: (Scope, ParametersHolder) -> PictureDetailSource = { scope, _ ->
    PictureDetailSource(
        scope.get(),
        scope.get<NorlaliaApi>(),
        scope.get<Scheduler>(qualifier = named("io")),
    )
}
