/*
 * Creates a PagedNoteSourceImpl from one dependency inferred by type, the NorlaliaApi and the
 * Scheduler registered under the name "io"; parameters are ignored.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.notes2.PagedNoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

val PagedNoteSourceDefinition: (Scope, ParametersHolder) -> PagedNoteSourceImpl = { scope, _ ->
    PagedNoteSourceImpl(
        scope.get(),
        scope.get<NorlaliaApi>(),
        scope.get<Scheduler>(qualifier = named("io")),
    )
}
