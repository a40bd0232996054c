/*
 * Creates an AnniversaryPresenter for a view model the caller supplies, and takes every other
 * dependency from the Koin scope.
 */
package app.di

import analytics.AnalyticsTracker
import anniversary.AnniversaryPresenter
import anniversary.AnniversaryViewModel
import anniversary.WorkItemMapper
import app.settings.ResourceProvider
import account.AnniversarySource
import account.UserListSource
import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first ParametersHolder value is destructured as the AnniversaryViewModel, so callers must
 * pass it first; the remaining constructor arguments are positional and must keep this order.
 */
val AnniversaryPresenterDefinition =
    { scope: Scope, (viewModel: AnniversaryViewModel): ParametersHolder -> AnniversaryPresenter(
        viewModel,
        scope.get(AnniversarySource::class),
        scope.get(UserListSource::class),
        scope.get(WorkItemMapper::class),
        scope.get(ResourceProvider::class),
        scope.get(AnalyticsTracker::class),
        scope.get(Logger::class)
    ) }
