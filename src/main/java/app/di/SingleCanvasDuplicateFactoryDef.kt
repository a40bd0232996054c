package app.di

import android.content.Context
import org.koin.core.qualifier.named
import app.data2.CanvasDuplicateFactoryImpl
import net.garvalor.norlalia.service.localdata.CanvasDao
import account.Clock
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleCanvasDuplicateFactoryDef : Function2<Scope, ParametersHolder, CanvasDuplicateFactoryImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): CanvasDuplicateFactoryImpl {
        // Needs Context, CanvasDao and Clock with no qualifier, plus the "io"-qualified Scheduler. No
        // parameters are read, so callers cannot vary any of them.
        return CanvasDuplicateFactoryImpl(
            scope.get(Context::class),
            scope.get(CanvasDao::class),
            scope.get(Clock::class),
            scope.get(Scheduler::class, named("io")),
        )
    }
}
