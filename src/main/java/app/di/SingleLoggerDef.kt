package app.di

import logging.CrashlyticsLogger
import vr.a_2
import yr.d_2

object SingleLoggerDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Takes no dependencies or parameters. Each invoke constructs a new CrashlyticsLogger.
        return CrashlyticsLogger()
    }
}
