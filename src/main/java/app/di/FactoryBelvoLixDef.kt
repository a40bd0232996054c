package app.di

import analytics.AnalyticsTracker
import app.userevents.NextPageLoader
import belvolix.BelvoLixMapper
import belvolix.BelvoLixPresenter
import belvolix.BelvoLixState
import belvolix.BelvoLixView
import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryBelvoLixDef : Function2<Scope, ParametersHolder, BelvoLixPresenter> {

    override fun invoke(scope: Scope, params: ParametersHolder): BelvoLixPresenter {
        // Only two positional parameters are read: index 0 as BelvoLixView and index 1 as
        // BelvoLixState. The mapper, logger, tracker and page loader come from the scope by
        // type.
        val view: BelvoLixView = params.elementAt(0, BelvoLixView::class)
        return BelvoLixPresenter(
            view,
            params.elementAt(1, BelvoLixState::class),
            scope.get(BelvoLixMapper::class),
            scope.get(Logger::class),
            scope.get(AnalyticsTracker::class),
            scope.get(NextPageLoader::class),
        )
    }
}
