/*
 * Koin factory that returns a new CalendarDateDiff on each call; it needs no dependencies and
 * ignores the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import account.CalendarDateDiff

object CalendarDateDiffDefinition : Function2<Scope, ParametersHolder, CalendarDateDiff> {
    override fun invoke(scope: Scope, params: ParametersHolder): CalendarDateDiff {
        return CalendarDateDiff()
    }
}
