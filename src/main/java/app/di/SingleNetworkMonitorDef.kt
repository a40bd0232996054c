package app.di

import android.content.Context
import app.thumbnail.NetworkMonitor
import vr.a_2
import yr.d_2

object SingleNetworkMonitorDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Needs only the scope's Context. No parameters are read.
        return NetworkMonitor(
            context = `$this$single`.a(null, Context::class, null),
        )
    }
}
