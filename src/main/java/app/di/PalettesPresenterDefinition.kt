/*
 * Koin definition for PalettesPresenter: it reads the view, view model, ScreenKey and a Boolean
 * from caller parameters 0 to 3, builds a PaletteListFactory and a PagingLoader from them, and
 * resolves the other services from the scope before calling the constructor.
 */
package app.di

import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.qualifier.named
import app.settings.AppSettings
import app.settings.ResourceProvider
import kotlin.jvm.internal.Lambda
import logging.Logger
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
import palette3.PublicPaletteLoader
import palette3.UserPaletteLoader

object PalettesPresenterDefinition : Lambda<PalettesPresenter>(2), Function2<Scope, ParametersHolder, PalettesPresenter> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PalettesPresenter {
    val view = parameters.get<PaletteView>(0)
    (view as PaletteView)
    val viewModel = parameters.elementAt<PaletteViewModel>(1, PaletteViewModel::class)
    // The ScreenKey is used twice: its screen goes straight to the presenter, and its subtype
    // picks the loader below.
    val screenKey = parameters.elementAt<ScreenKey>(2, ScreenKey::class)
    val isRestorePalette = parameters.elementAt<Boolean>(3, Boolean::class)
    val screen = screenKey.screen
    // The Boolean decides whether the list starts with the post header.
    val paletteListFactory = PaletteListFactory(hasHeader = isRestorePalette)
    val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
    val resourceProvider = scope.get<ResourceProvider>(ResourceProvider::class, null, null)
    val logger = scope.get<Logger>(Logger::class, null, null)
    val remoteSource = scope.get<PaletteRemoteSource>(PaletteRemoteSource::class, null, null)
    val downloader = scope.get<PaletteDownloader>(PaletteDownloader::class, null, null)
    val listSource = scope.get<PaletteListSource>(PaletteListSource::class, null, null)
    // The PagingLoader follows the key: public palettes for a FlaggedKey, a user's palettes for
    // an IndexedKey.
    val io = scope.get<Scheduler>(named("io"))
    // The when has no else branch, so a new ScreenKey subtype needs a branch here; the two bare
    // scope.get() calls in each branch resolve by the loader constructors' parameter types.
    val loader: PagingLoader = when (screenKey) {
        is ScreenKey.FlaggedKey -> PublicPaletteLoader(screenKey.enabled, scope.get(), scope.get(), appSettings, io)
        is ScreenKey.IndexedKey -> UserPaletteLoader(screenKey.position, scope.get(), scope.get(), appSettings, io)
    }
    // The PaletteListFactory and the loader are created fresh on every invoke rather than taken
    // from the scope.
    return PalettesPresenter(view, viewModel, screen, paletteListFactory, appSettings, resourceProvider, logger, remoteSource,
        downloader, listSource, loader)
  }
}
