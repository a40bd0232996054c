/*
 * Creates an AnniversarySourceImpl from the scope's Clock, AppSettings and DateDiffCalculator,
 * passed by position; no caller parameters are read.
 */
package app.di

import app.settings.AppSettings
import account.AnniversarySourceImpl
import account.Clock
import account.DateDiffCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AnniversarySourceDefinition =
    { scope: Scope, _: ParametersHolder -> AnniversarySourceImpl(
        scope.get(Clock::class),
        scope.get(AppSettings::class),
        scope.get(DateDiffCalculator::class)
    ) }
