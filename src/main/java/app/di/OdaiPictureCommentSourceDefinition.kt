/*
 * Creates a PictureCommentSource for the NorlaliaOdai passed as the first parameter; only its id
 * reaches the constructor, followed by two type-resolved dependencies and the Scheduler named
 * "io".
 */
package app.di

import org.koin.core.qualifier.named
import app.data.PictureCommentSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import io.reactivex.rxjava3.core.Scheduler

val OdaiPictureCommentSourceDefinition: (Scope, ParametersHolder) -> PictureCommentSource = { scope, (event: NorlaliaOdai) ->
    PictureCommentSource(
        event.id,
        scope.get(),
        scope.get(),
        scope.get<Scheduler>(qualifier = named("io")),
    )
}
