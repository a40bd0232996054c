/*
 * Builds a WorkTranslateViewModel from a NorlaliaSource, a NorlaliaWork and a WorkTranslateState,
 * passed as parameters in that order, with the other nine constructor arguments resolved from the
 * scope.
 */
package app.di

import analytics.NorlaliaSource
import org.koin.core.qualifier.named
import app.work.detail.WorkTranslateState
import app.work.detail.WorkTranslateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import logging.Logger
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.application.DrawType

/**
 * Only one lookup depends on the work: a work with isAnimation true resolves the binding named by
 * DrawType.ANIMATION.value, and any other work the one named by DrawType.CANVAS.value, so each
 * name needs its own binding for that case to resolve.
 */
val WorkTranslateViewModelDefinition: (Scope, ParametersHolder) -> WorkTranslateViewModel =
    { scope, (source: NorlaliaSource, work: NorlaliaWork, state: WorkTranslateState) ->
        WorkTranslateViewModel(
            source,
            work,
            state,
            scope.get(),            // AuthRepository
            scope.get(),            // ResourceProvider
            scope.get(),            // Translator
            scope.get(),            // PictureLoader
            scope.get(),            // WorkUserEventEditor
            scope.get(
                qualifier = named((if (work.isAnimation) DrawType.ANIMATION else DrawType.CANVAS).value)
            ), // OfficialDrawCreator
            scope.get(),            // AppSettings
            scope.get(),            // AnalyticsTracker
            scope.get<Logger>(),
        )
    }
