/*
 * Supplies a TwitterService that depends only on a FileGeneratorService. The Factory form resolves
 * the generator from its provider on every get and then calls the module. The component instead
 * calls the static proxy with a generator it has just obtained from getFileGeneratorService. In
 * both forms the module's result must be non-null, and checkNotNull throws otherwise.
 */
package net.garvalor.norlalia.uploadWork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.FileGeneratorService;
import net.garvalor.norlalia.domain.service.TwitterService;

public final class UploadWorkActivityModule_ProvideTwitterServiceFactory
    implements Factory<TwitterService> {
  private final UploadWorkActivityModule module;

  /**
   * The generator comes from another provider, so the Factory does not know whether two get calls
   * share one generator.
   */
  private final Provider<FileGeneratorService> fileGeneratorServiceProvider;

  public UploadWorkActivityModule_ProvideTwitterServiceFactory(UploadWorkActivityModule module,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    this.module = module;
    this.fileGeneratorServiceProvider = fileGeneratorServiceProvider;
  }

  @Override
  public TwitterService get() {
    return provideInstance(module, fileGeneratorServiceProvider);
  }

  public static TwitterService provideInstance(UploadWorkActivityModule module,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    // Each call resolves a generator first and only then calls the module. An exception from the
    // generator's provider therefore stops the Twitter service from being built.
    return proxyProvideTwitterService(module, fileGeneratorServiceProvider.get());
  }

  public static UploadWorkActivityModule_ProvideTwitterServiceFactory create(
      UploadWorkActivityModule module,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    return new UploadWorkActivityModule_ProvideTwitterServiceFactory(module,
        fileGeneratorServiceProvider);
  }

  public static TwitterService proxyProvideTwitterService(UploadWorkActivityModule instance,
      FileGeneratorService fileGeneratorService) {
    // The generator is passed to provideTwitterService without a check, and only the returned
    // service is tested against null.
    return Preconditions.checkNotNull(instance.provideTwitterService(fileGeneratorService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
