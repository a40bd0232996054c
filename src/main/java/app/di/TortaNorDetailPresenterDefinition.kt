/*
 * Creates a TortaNorDetailPresenter for one event and its view model supplied by the caller,
 * adding the draw source, settings, analytics and logger from the scope.
 */
package app.di

import analytics.AnalyticsTracker
import app.draw.data.OfficialDrawSource
import app.settings.AppSettings
import logging.Logger
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import tortanor.TortaNorDetailPresenter
import tortanor.TortaNorDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters are destructured by position: the NorlaliaTortaNor first, then the
 * TortaNorDetailViewModel.
 */
val TortaNorDetailPresenterDefinition =
    { scope: Scope, (event: NorlaliaTortaNor, viewModel: TortaNorDetailViewModel): ParametersHolder -> TortaNorDetailPresenter(
        event,
        viewModel,
        scope.get(OfficialDrawSource::class),
        scope.get(AppSettings::class),
        scope.get(AnalyticsTracker::class),
        scope.get(Logger::class)
    ) }
