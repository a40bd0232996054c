package app.di

import androidx.compose.ui.platform.l2_2
import app.colorconvert.ClusterColorConverter
import kotlin.jvm.internal.Reflection

/**
 * The converter receives only one dependency, the scheduler requested under the "io" name.
 */
object IoServiceDefinition : Function2<yr.d_2, vr.a_2, ClusterColorConverter> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): ClusterColorConverter {
        val scheduler = scope.a(null, Reflection.getOrCreateKotlinClass(vg.n_2::class.java), l2_2.k("io")) as vg.n_2
        return ClusterColorConverter(scheduler)
    }
}
