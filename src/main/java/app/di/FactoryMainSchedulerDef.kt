package app.di

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object FactoryMainSchedulerDef : Function2<d_2, a_2, Scheduler> {

    override fun invoke(scope: d_2, params: a_2): Scheduler {
        // Returns the main-thread scheduler. This definition reads neither the scope nor the
        // parameters.
        return AndroidSchedulers.mainThread()
    }
}
