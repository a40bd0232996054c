package app.di

import inject.parameter.ParametersHolder
import inject.scope.Scope2
import net.garvalor.norlalia.common.model.application.DPDrawSize
import savesize.SaveImagePresenter
import savesize.SaveImageSizeViewModel
import savesize.SaveImageView

/**
 * Parameters are positional: view, view model, then draw size; only settings come from the scope.
 */
val DrawSizeFactory: (Scope2, ParametersHolder) -> SaveImagePresenter =
    { scope, (view: SaveImageView, viewModel: SaveImageSizeViewModel, size: DPDrawSize) ->
    SaveImagePresenter(
        view,
        viewModel,
        size,
        scope.get(),          // AppSettings
    )
}
