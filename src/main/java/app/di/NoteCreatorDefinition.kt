/*
 * Creates a NoteCreator from one dependency inferred by type, the NorlaliaApi and the Scheduler
 * bound under the name "io"; parameters are not read.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.notes2.NoteCreator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

val NoteCreatorDefinition: (Scope, ParametersHolder) -> NoteCreator = { scope, _ ->
    NoteCreator(
        scope.get(),
        scope.get<NorlaliaApi>(),
        scope.get<Scheduler>(qualifier = named("io")),
    )
}
