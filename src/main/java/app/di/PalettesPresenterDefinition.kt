package app.di

import androidx.activity.t_2
import androidx.compose.ui.platform.l2_2
import androidx.fragment.app.a_2
import app.settings.AppSettings
import app.settings.ResourceProvider
import kotlin.jvm.internal.Lambda
import logging.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import palette2.PaletteListFactory
import palette2.PalettesPresenter
import palette2.PaletteView
import palette2.PaletteViewModel
import palette2.ScreenKey
import palette3.PaletteDownloader
import palette3.PaletteListSource
import palette3.PaletteRemoteSource
import palette3.PagingLoader

object PalettesPresenterDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // Takes four positional parameters: the view, the view model, a ScreenKey and a Boolean at
    // index 3. Passing fewer than four makes elementAt fail.
    val view = a_2.c(scope, "\$this\$factory", parameters,
        "<name for destructuring parameter 0>", PaletteView::class.java, 0)
    (view as PaletteView)
    val viewModel = parameters.elementAt<PaletteViewModel>(1, PaletteViewModel::class)
    val screenKey = parameters.elementAt<ScreenKey>(2, ScreenKey::class)
    val isRestorePalette = parameters.elementAt<Boolean>(3, Boolean::class)
    val screen = screenKey.getScreen()
    // The Boolean is wrapped and forwarded as the parameters of the PaletteListFactory lookup.
    val paletteListFactory = scope.get<PaletteListFactory>(PaletteListFactory::class, null, MyDrawCard(isRestorePalette))
    val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
    val resourceProvider = scope.get<ResourceProvider>(ResourceProvider::class, null, null)
    val logger = scope.get<Logger2>(Logger2::class, null, null)
    val remoteSource = scope.get<PaletteRemoteSource>(PaletteRemoteSource::class, null, null)
    val downloader = scope.get<PaletteDownloader>(PaletteDownloader::class, null, null)
    val listSource = scope.get<PaletteListSource>(PaletteListSource::class, null, null)
    // The PagingLoader is chosen by a qualifier built from the screen's type id and receives the
    // ScreenKey's provider as its parameters, so each screen type needs its own matching
    // definition.
    val value = l2_2.k(t_2.c(screenKey.getScreen().getTypeId()))
    return PalettesPresenter(view, viewModel, screen, paletteListFactory, appSettings, resourceProvider, logger, remoteSource,
        downloader, listSource, scope.get<PagingLoader>(PagingLoader::class, value, screenKey.getProvider()))
  }
}
