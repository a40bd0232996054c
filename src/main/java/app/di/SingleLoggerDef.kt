package app.di

import logging.CrashlyticsLogger
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SingleLoggerDef : Function2<d_2, a_2, CrashlyticsLogger> {

    override fun invoke(scope: d_2, params: a_2): CrashlyticsLogger {
        // Takes no dependencies or parameters. Each invoke constructs a new CrashlyticsLogger.
        return CrashlyticsLogger()
    }
}
