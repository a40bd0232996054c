/*
 * Packs the wrapped selected flag into a one-element Koin parameter holder on each call.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class SelectedSupplier(val selected: Boolean) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(selected)
    }
}
