/*
 * Assembles an EditUserEventPresenter from three values the caller passes by position and six
 * dependencies from the scope. The tracker, logger, resource provider and the title, text and tag
 * editors all resolve by type with no qualifier. Each of them therefore needs an unqualified
 * binding to be present.
 */
package app.di

import analytics.AnalyticsTracker
import app.settings.ResourceProvider
import app.userevents.UserEventTagEditor
import app.userevents.UserEventTitleEditor
import app.userevents.UserEventTextEditor
import app.peltavan.EditUserEventPresenter
import app.peltavan.EditUserEventView
import app.peltavan.EditUserEventViewModel
import logging.Logger
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryUserEventDef : Function2<Scope, ParametersHolder, EditUserEventPresenter> {

    override fun invoke(scope: Scope, params: ParametersHolder): EditUserEventPresenter {
        // Callers pass three positional parameters in this order: the view, an
        // EditUserEventViewModel, then a NorlaliaUserEvent. Index and type must both match.
        val view: EditUserEventView = params.elementAt(0, EditUserEventView::class)
        // The arguments are positional: the three parameter values fill the first slots and the
        // scope lookups fill the remaining six, so this order must follow the constructor's
        // parameter list.
        return EditUserEventPresenter(
            view,
            params.elementAt(1, EditUserEventViewModel::class),
            params.elementAt(2, NorlaliaUserEvent::class),
            scope.get(AnalyticsTracker::class),
            scope.get(Logger::class),
            scope.get(ResourceProvider::class),
            scope.get(UserEventTitleEditor::class),
            scope.get(UserEventTextEditor::class),
            scope.get(UserEventTagEditor::class),
        )
    }
}
