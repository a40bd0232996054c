/*
 * Produces the UploadPaletteService from UploadPaletteActivityModule and three inputs: an
 * AuthService, a NorlaliaService and a FileGeneratorService. The Factory form keeps a provider for
 * each input. On every get it resolves them in declaration order and passes the results to the
 * static proxy. The upload-palette component calls that proxy directly with services it obtained
 * itself. Either way the module's provideUploadPaletteService builds the object, and a null result
 * is refused.
 */
package net.garvalor.norlalia.uploadPalette;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.domain.service.FileGeneratorService;
import net.garvalor.norlalia.domain.service.UploadPaletteService;

public final class UploadPaletteActivityModule_ProvideUploadPaletteServiceFactory
    implements Factory<UploadPaletteService> {
  private final UploadPaletteActivityModule module;
  /**
   * All three inputs are providers, so nothing is resolved at construction, and each get reads
   * every provider once.
   */
  private final Provider<AuthService> authServiceProvider;
  private final Provider<NorlaliaService> norlaliaServiceProvider;
  private final Provider<FileGeneratorService> fileGeneratorServiceProvider;

  public UploadPaletteActivityModule_ProvideUploadPaletteServiceFactory(
      UploadPaletteActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.norlaliaServiceProvider = norlaliaServiceProvider;
    this.fileGeneratorServiceProvider = fileGeneratorServiceProvider;
  }

  @Override
  public UploadPaletteService get() {
    return provideInstance(
        module, authServiceProvider, norlaliaServiceProvider, fileGeneratorServiceProvider);
  }

  public static UploadPaletteService provideInstance(
      UploadPaletteActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    // The auth, Norlalia and file-generator providers are read in that order, and an exception in
    // one stops the later ones from being read.
    return proxyProvideUploadPaletteService(
        module,
        authServiceProvider.get(),
        norlaliaServiceProvider.get(),
        fileGeneratorServiceProvider.get());
  }

  public static UploadPaletteActivityModule_ProvideUploadPaletteServiceFactory create(
      UploadPaletteActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    // create only stores the module and providers; it neither validates them nor reads them.
    return new UploadPaletteActivityModule_ProvideUploadPaletteServiceFactory(
        module, authServiceProvider, norlaliaServiceProvider, fileGeneratorServiceProvider);
  }

  public static UploadPaletteService proxyProvideUploadPaletteService(
      UploadPaletteActivityModule instance,
      AuthService authService,
      NorlaliaService norlaliaService,
      FileGeneratorService fileGeneratorService) {
    // A null service from the module throws NullPointerException with this message, so no null
    // reaches the presenter.
    return Preconditions.checkNotNull(
        instance.provideUploadPaletteService(authService, norlaliaService, fileGeneratorService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
