/*
 * Builds a NetworkMonitor from the scope's Context, passed by name. The parameters are ignored, so
 * callers cannot supply a different Context.
 */
package app.di

import android.content.Context
import app.thumbnail.NetworkMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleNetworkMonitorDef : Function2<Scope, ParametersHolder, NetworkMonitor> {

    override fun invoke(scope: Scope, params: ParametersHolder): NetworkMonitor {
        return NetworkMonitor(
            context = scope.get(Context::class),
        )
    }
}
