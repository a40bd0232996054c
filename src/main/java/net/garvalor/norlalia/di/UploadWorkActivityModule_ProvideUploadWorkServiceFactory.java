/*
 * Builds an UploadWorkService for the injector by taking an AuthService, a NorlaliaService and a
 * FileGeneratorService from their providers and handing them to the module's
 * provideUploadWorkService method. The create method builds the factory from the module and the
 * three providers. Each get() goes through provideInstance, which resolves the providers, and then
 * through proxyProvideUploadWorkService, which calls the module and rejects a null result. The
 * class caches nothing, so every get() asks each provider and the module again.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.domain.service.FileGeneratorService;
import net.garvalor.norlalia.upload.UploadWorkService;

public final class UploadWorkActivityModule_ProvideUploadWorkServiceFactory implements Factory<UploadWorkService> {
  /**
   * Module whose provideUploadWorkService method builds the service; it is held for the factory's
   * whole life and used on every get().
   */
  private final UploadWorkActivityModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<NorlaliaService> norlaliaServiceProvider;

  private final Provider<FileGeneratorService> fileGeneratorServiceProvider;

  public UploadWorkActivityModule_ProvideUploadWorkServiceFactory(UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.norlaliaServiceProvider = norlaliaServiceProvider;
    this.fileGeneratorServiceProvider = fileGeneratorServiceProvider;
  }

  /**
   * Each call starts a fresh resolution, and nothing from an earlier call is reused.
   */
  @Override
  public UploadWorkService get() {
    return provideInstance(module, authServiceProvider, norlaliaServiceProvider, fileGeneratorServiceProvider);
  }

  public static UploadWorkService provideInstance(UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    // The providers are asked in argument order: auth, then norlalia, then file generator. If an
    // earlier one throws, the later ones are never reached.
    return proxyProvideUploadWorkService(module, authServiceProvider.get(), norlaliaServiceProvider.get(), fileGeneratorServiceProvider.get());
  }

  /**
   * Only stores the module and providers; no provider is asked for a value until get() or
   * provideInstance runs.
   */
  public static UploadWorkActivityModule_ProvideUploadWorkServiceFactory create(
      UploadWorkActivityModule module, Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    return new UploadWorkActivityModule_ProvideUploadWorkServiceFactory(module, authServiceProvider, norlaliaServiceProvider, fileGeneratorServiceProvider);
  }

  public static UploadWorkService proxyProvideUploadWorkService(UploadWorkActivityModule instance,
      AuthService authService, NorlaliaService norlaliaService,
      FileGeneratorService fileGeneratorService) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message rather than passing null to the caller.
    return Preconditions.checkNotNull(instance.provideUploadWorkService(authService, norlaliaService, fileGeneratorService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
