/*
 * Creates a UserEventDetailPresenter for one user event and its view model supplied by the caller,
 * and injects logging, analytics, settings, deletion, reporting, resources and a draw creator from
 * the scope.
 */
package app.di

import analytics.AnalyticsTracker
import app.draw.data.OfficialDrawCreator
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.userevent.UserEventDetailPresenter
import app.userevent.UserEventViewModel
import app.userevents.UserEventReporter
import app.userevents.UserEventDeleter
import logging.Logger
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Callers must pass the NorlaliaUserEvent first and the UserEventViewModel second; everything else
 * reaches the constructor by position in this order.
 */
val UserEventDetailPresenterDefinition =
    { scope: Scope, (event: NorlaliaUserEvent, viewModel: UserEventViewModel): ParametersHolder -> UserEventDetailPresenter(
        event,
        viewModel,
        scope.get(Logger::class),
        scope.get(AnalyticsTracker::class),
        scope.get(AppSettings::class),
        scope.get(UserEventDeleter::class),
        scope.get(UserEventReporter::class),
        scope.get(ResourceProvider::class),
        scope.get(OfficialDrawCreator::class, named(DrawType.CANVAS.value))
    ) }
