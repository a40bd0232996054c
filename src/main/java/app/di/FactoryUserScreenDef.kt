/*
 * Wires a UserDetailPresenter from four caller-supplied values and eight dependencies from the
 * scope. The analytics tracker, user page source, follow updater, list loader, settings, resource
 * provider, clock and logger all resolve by type with no qualifier. Each of them therefore needs
 * an unqualified binding.
 */
package app.di

import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.pagedata.ListLoader
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.userdetail.UserDetailPresenter
import app.userdetail.UserDetailView
import app.userdetail.UserDetailViewModel
import logging.Logger
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import pagination.UserFollowUpdater
import pagination.UserPageSource
import account.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryUserScreenDef : Function2<Scope, ParametersHolder, UserDetailPresenter> {

    override fun invoke(scope: Scope, params: ParametersHolder): UserDetailPresenter {
        // Callers must pass positional parameters in this order: index 0 view, 1
        // UserDetailViewModel, 2 NorlaliaUser, 3 NorlaliaSource. Each index is read with its own
        // type.
        val view: UserDetailView = params.elementAt(0, UserDetailView::class)
        // The four caller values fill the first constructor slots and the scope lookups fill the
        // rest. Everything is passed by position, so this order must match UserDetailPresenter's
        // parameter list.
        return UserDetailPresenter(
            view,
            params.elementAt(1, UserDetailViewModel::class),
            params.elementAt(2, NorlaliaUser::class),
            params.elementAt(3, NorlaliaSource::class),
            scope.get(AnalyticsTracker::class),
            scope.get(UserPageSource::class),
            scope.get(UserFollowUpdater::class),
            scope.get(ListLoader::class),
            scope.get(AppSettings::class),
            scope.get(ResourceProvider::class),
            scope.get(Clock::class),
            scope.get(Logger::class),
        )
    }
}
