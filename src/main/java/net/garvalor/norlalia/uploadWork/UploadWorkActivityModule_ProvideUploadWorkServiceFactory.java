/*
 * Supplies an UploadWorkService by resolving three dependencies and passing them to
 * UploadWorkActivityModule.provideUploadWorkService. The component does not use the Factory or its
 * providers. It calls the static proxy with an auth service and an API service taken straight from
 * their modules and with a generator from getFileGeneratorService. A null service from the module
 * becomes a NullPointerException.
 */
package net.garvalor.norlalia.uploadWork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.domain.service.FileGeneratorService;
import net.garvalor.norlalia.domain.service.UploadWorkService;

/**
 * Builds the upload service from an auth service, the API service typed as NorlaliaService, and a
 * FileGeneratorService. Each is held as a Provider and resolved lazily.
 */
public final class UploadWorkActivityModule_ProvideUploadWorkServiceFactory
    implements Factory<UploadWorkService> {
  private final UploadWorkActivityModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<NorlaliaService> norlaliaServiceProvider;

  private final Provider<FileGeneratorService> fileGeneratorServiceProvider;

  public UploadWorkActivityModule_ProvideUploadWorkServiceFactory(
      UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.norlaliaServiceProvider = norlaliaServiceProvider;
    this.fileGeneratorServiceProvider = fileGeneratorServiceProvider;
  }

  @Override
  public UploadWorkService get() {
    return provideInstance(module,
        authServiceProvider,
        norlaliaServiceProvider,
        fileGeneratorServiceProvider);
  }

  public static UploadWorkService provideInstance(
      UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    // The providers are resolved in this order: auth, API, generator. A failure in the auth
    // provider means the other two are never called.
    return proxyProvideUploadWorkService(module,
        authServiceProvider.get(),
        norlaliaServiceProvider.get(),
        fileGeneratorServiceProvider.get());
  }

  /**
   * Only wraps the providers and resolves nothing, so building a factory this way has no cost
   * until get is called.
   */
  public static UploadWorkActivityModule_ProvideUploadWorkServiceFactory create(
      UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    return new UploadWorkActivityModule_ProvideUploadWorkServiceFactory(module,
        authServiceProvider,
        norlaliaServiceProvider,
        fileGeneratorServiceProvider);
  }

  public static UploadWorkService proxyProvideUploadWorkService(
      UploadWorkActivityModule instance,
      AuthService authService,
      NorlaliaService norlaliaService,
      FileGeneratorService fileGeneratorService) {
    // All three services are passed on without checks. checkNotNull covers only the value that
    // provideUploadWorkService returns.
    return Preconditions.checkNotNull(
        instance.provideUploadWorkService(authService, norlaliaService, fileGeneratorService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
