/*
 * Koin definition for ConvertDrawPresenter: the view and view model come from the caller's
 * parameters and the rest come from the scope, and all seven go into the constructor in a fixed
 * order.
 */
package app.di

import org.koin.core.qualifier.named
import app.colorconvert.ColorConverter
import app.colorconvert.ConvertDrawPresenter
import app.colorconvert.ConvertDrawView
import app.colorconvert.ConvertViewModel
import app.settings.ResourceProvider
import app.settings.UriToFileResolver
import app.data2.BitmapImportFactory
import kotlin.jvm.internal.Lambda
import logging.Logger
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConvertDrawPresenterDefinition : Lambda<ConvertDrawPresenter>(2), Function2<Scope, ParametersHolder, ConvertDrawPresenter> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ConvertDrawPresenter {
    // The caller must pass the view at position 0 and the view model at position 1; swapping them
    // breaks these lookups.
    val view = parameters.get<ConvertDrawView>(0)
    (view as ConvertDrawView)
    val viewModel = parameters.elementAt<ConvertViewModel>(1, ConvertViewModel::class)
    val resourceProvider = scope.get<ResourceProvider>(ResourceProvider::class, null, null)
    val uriToFileResolver = scope.get<UriToFileResolver>(UriToFileResolver::class, null, null)
    val colorConverter = scope.get<ColorConverter>(ColorConverter::class, null, null)
    val logger = scope.get<Logger>(Logger::class, null, null)
    // BitmapImportFactory is always taken under the qualifier built from DrawType.CANVAS.value,
    // whatever view is passed, so that qualified definition must exist.
    val value = named(DrawType.CANVAS.value)
    // The BitmapImportFactory is resolved last, inline in the argument list, after the Logger and
    // the other scope lookups.
    return ConvertDrawPresenter(view, viewModel, resourceProvider, uriToFileResolver, colorConverter, logger,
        scope.get<BitmapImportFactory>(BitmapImportFactory::class, value, null))
  }
}
