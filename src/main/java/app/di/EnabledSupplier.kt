/*
 * Packs the wrapped enabled flag into a one-element Koin parameter holder on each call.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class EnabledSupplier(val enabled: Boolean) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(enabled)
    }
}
