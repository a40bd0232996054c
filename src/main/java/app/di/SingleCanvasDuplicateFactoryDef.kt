package app.di

import android.content.Context
import org.koin.core.qualifier.named
import app.data2.CanvasDuplicateFactoryImpl
import net.garvalor.norlalia.service.localdata.CanvasDao
import account.Clock
import io.reactivex.rxjava3.core.Scheduler as n_2
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SingleCanvasDuplicateFactoryDef : Function2<d_2, a_2, CanvasDuplicateFactoryImpl> {

    override fun invoke(scope: d_2, params: a_2): CanvasDuplicateFactoryImpl {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Needs Context, CanvasDao and Clock with no qualifier, plus the "io"-qualified n_2. No
        // parameters are read, so callers cannot vary any of them.
        return CanvasDuplicateFactoryImpl(
            `$this$single`.get(Context::class),
            `$this$single`.get(CanvasDao::class),
            `$this$single`.get(Clock::class),
            `$this$single`.get(n_2::class, named("io")),
        )
    }
}
