package app.di

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryMainSchedulerDef : Function2<Scope, ParametersHolder, Scheduler> {

    override fun invoke(scope: Scope, params: ParametersHolder): Scheduler {
        // Returns the main-thread scheduler. This definition reads neither the scope nor the
        // parameters.
        return AndroidSchedulers.mainThread()
    }
}
