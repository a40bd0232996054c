/*
 * Builds a WorkItemMapper around a new WorkCardMapper created with false, using nothing from the
 * scope or the parameters.
 */
package app.di

import anniversary.WorkItemMapper
import app.postdetail.WorkCardMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WorkItemMapperDefinition : (Scope, ParametersHolder) -> WorkItemMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): WorkItemMapper {
        return WorkItemMapper(WorkCardMapper(false))
    }
}
