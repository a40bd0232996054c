package app.di

import app.threading.MainScheduler
import vr.a_2
import yr.d_2

object FactoryMainSchedulerDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Delegates to MainScheduler.getScheduler. This definition reads neither the scope nor the
        // parameters.
        return MainScheduler.getScheduler()
    }
}
