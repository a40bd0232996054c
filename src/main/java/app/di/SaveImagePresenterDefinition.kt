/*
 * Builds a SaveImagePresenter from the view, the SelectSaveImageSizeViewModel and a DPDrawSize,
 * which must be passed as parameters in that order, plus one dependency taken from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import net.garvalor.norlalia.common.model.application.DPDrawSize
import savesize.SaveImagePresenter
import savesize.SelectSaveImageSizeViewModel
import savesize.SaveImageView

val SaveImagePresenterDefinition: (Scope, ParametersHolder) -> SaveImagePresenter =
    { scope, (view: SaveImageView, viewModel: SelectSaveImageSizeViewModel, size: DPDrawSize) ->
    SaveImagePresenter(
        view,
        viewModel,
        size,
        scope.get(),          // AppSettings
    )
}
