/*
 * Creates a UserPagingSource keyed by the id of a NorlaliaUserEvent passed as the first parameter,
 * along with two type-resolved dependencies and the "io" one.
 */
package app.di

import app.data.UserPagingSource
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object UserPagingSourceDefinition : (Scope, ParametersHolder) -> UserPagingSource {
    override fun invoke(scope: Scope, params: ParametersHolder): UserPagingSource {
        // Callers pass the whole NorlaliaUserEvent, but only its id reaches the paging source.
        val eventId: Int = params.component1<NorlaliaUserEvent>().id
        // ModuleHolder registers this as a factory, so each lookup yields its own source.
        return UserPagingSource(
            eventId,
            scope.get(),
            scope.get(),
            scope.get(named("io"))
        )
    }
}
