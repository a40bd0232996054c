/*
 * Creates an OdaiPresenter from an odai and a view model supplied by the caller, plus resources,
 * settings and analytics from the scope.
 */
package app.di

import analytics.AnalyticsTracker
import app.settings.AppSettings
import app.settings.ResourceProvider
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import odai.OdaiPresenter
import odai.OdaiViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are read by position: the first must be the NorlaliaOdai and the second the
 * OdaiViewModel.
 */
val OdaiPresenterDefinition =
    { scope: Scope, (odai: NorlaliaOdai, viewModel: OdaiViewModel): ParametersHolder -> OdaiPresenter(
        odai,
        viewModel,
        scope.get(ResourceProvider::class),
        scope.get(AppSettings::class),
        scope.get(AnalyticsTracker::class)
    ) }
