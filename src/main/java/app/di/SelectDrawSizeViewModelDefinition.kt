/*
 * Registers SelectDrawSizeViewModel through Koin's viewModel DSL, combining four caller-supplied
 * values with four container-resolved dependencies.
 */
package app.di

import analytics.NorlaliaSource
import app.drawsize.SelectDrawSizeState
import app.drawsize.SelectDrawSizeView
import app.drawsize.SelectDrawSizeViewModel
import net.garvalor.norlalia.common.model.application.DPDrawSize
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The four parameters are destructured by position, so callers must pass view, state, draw size
 * and source in exactly this order.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val SelectDrawSizeViewModelDefinition: Module.() -> Unit = {
    viewModel { (
        view: SelectDrawSizeView,
        viewModel: SelectDrawSizeState,
        drawSizeState: DPDrawSize,
        source: NorlaliaSource
    ) ->
        SelectDrawSizeViewModel(
            view, viewModel, drawSizeState, source,
            get(),
            get(),
            get(),
            get()
        )
    }
}
