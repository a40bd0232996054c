package app.di

import android.content.Context
import androidx.compose.ui.platform.l2_2
import app.data2.CanvasDuplicateFactoryImpl
import net.garvalor.norlalia.service.localdata.CanvasDao
import account.Clock
import vg.n_2
import vr.a_2
import yr.d_2

object SingleCanvasDuplicateFactoryDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Needs Context, CanvasDao and Clock with no qualifier, plus the "io"-qualified n_2. No
        // parameters are read, so callers cannot vary any of them.
        return CanvasDuplicateFactoryImpl(
            context = `$this$single`.a(null, Context::class, null),
            canvasDao = `$this$single`.a(null, CanvasDao::class, null),
            clock = `$this$single`.a(null, Clock::class, null),
            ioScheduler = `$this$single`.a(null, n_2::class, l2_2.k("io")),
        )
    }
}
