/*
 * Returns a new CrashlyticsLogger; it takes nothing from the scope and reads no parameters.
 */
package app.di

import logging.CrashlyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleLoggerDef : Function2<Scope, ParametersHolder, CrashlyticsLogger> {

    override fun invoke(scope: Scope, params: ParametersHolder): CrashlyticsLogger {
        return CrashlyticsLogger()
    }
}
