/*
 * Packs the wrapped Draw's id, read at each call, into a Koin parameter holder.
 */
package app.di

import net.garvalor.norlalia.common.model.application.Draw
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class DrawIdSupplier(val draw: Draw) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(draw.id)
    }
}
