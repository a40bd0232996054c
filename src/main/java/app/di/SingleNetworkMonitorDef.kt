package app.di

import android.content.Context
import app.thumbnail.NetworkMonitor
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SingleNetworkMonitorDef : Function2<d_2, a_2, NetworkMonitor> {

    override fun invoke(scope: d_2, params: a_2): NetworkMonitor {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Needs only the scope's Context. No parameters are read.
        return NetworkMonitor(
            context = `$this$single`.get(Context::class),
        )
    }
}
