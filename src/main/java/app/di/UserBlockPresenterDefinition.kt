/*
 * Builds a UserBlockPresenter from a NorlaliaSource, a NorlaliaUser and a UserBlockState, passed
 * as parameters in that order; the remaining four arguments, the last of them a Logger, come from
 * the scope.
 */
package app.di

import analytics.NorlaliaSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import logging.Logger
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import userblock.UserBlockPresenter
import userblock.UserBlockState

val UserBlockPresenterDefinition: (Scope, ParametersHolder) -> UserBlockPresenter =
    { scope, (source: NorlaliaSource, person: NorlaliaUser, state: UserBlockState) ->
    UserBlockPresenter(
        source,
        person,
        state,
        scope.get(),            // ResourceProvider
        scope.get(),            // UserBlockSource
        scope.get(),            // AnalyticsTracker
        scope.get<Logger>(),
    )
}
