/*
 * Creates a WorkThreadMenuViewModel for one work thread, combining context from the caller with
 * auth, resources, a translator, info and reply loaders, analytics and logging from the scope.
 */
package app.di

import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.auth.AuthRepository
import app.menu.ui.WorkThreadMenuViewModel
import app.menu.ui.WorkThreadTranslatedViewModel
import app.settings.ResourceProvider
import app.workthread.ThreadRepliesLoader
import app.workthread.WorkThreadInfoLoader
import logging.Logger
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.translate.Translator

/**
 * Four caller values are destructured in order: the NorlaliaSource, the NorlaliaWork, the
 * NorlaliaWorkThread, then a WorkThreadTranslatedViewModel. Passing fewer of them, or passing them
 * in another order, makes resolution fail.
 */
val WorkThreadMenuViewModelDefinition =
    { scope: Scope, (source: NorlaliaSource, work: NorlaliaWork, thread: NorlaliaWorkThread, workThreadTranslatedViewModel: WorkThreadTranslatedViewModel): ParametersHolder -> WorkThreadMenuViewModel(
        source,
        work,
        thread,
        workThreadTranslatedViewModel,
        scope.get(AuthRepository::class),
        scope.get(ResourceProvider::class),
        scope.get(Translator::class),
        scope.get(WorkThreadInfoLoader::class),
        scope.get(ThreadRepliesLoader::class),
        scope.get(AnalyticsTracker::class),
        scope.get(Logger::class)
    ) }
