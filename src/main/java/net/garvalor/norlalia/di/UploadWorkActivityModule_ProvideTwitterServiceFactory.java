/*
 * Turns provideTwitterService into a Factory whose only input is a FileGeneratorService taken from
 * a provider. get goes through provideInstance to the static proxy.
 * DaggerUploadWorkActivityComponent calls that proxy directly, passing a file generator it
 * resolves separately from the one given to the upload service.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.FileGeneratorService;
import net.garvalor.norlalia.domain.service.TwitterService;

public final class UploadWorkActivityModule_ProvideTwitterServiceFactory
    implements Factory<TwitterService> {
  private final UploadWorkActivityModule module;

  private final Provider<FileGeneratorService> fileGeneratorServiceProvider;

  /**
   * Stores the references without null checks, so a null provider surfaces only when get() runs.
   */
  public UploadWorkActivityModule_ProvideTwitterServiceFactory(
      UploadWorkActivityModule module,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    this.module = module;
    this.fileGeneratorServiceProvider = fileGeneratorServiceProvider;
  }

  @Override
  public TwitterService get() {
    return provideInstance(module, fileGeneratorServiceProvider);
  }

  /**
   * Pulls one file generator per call before asking the module, so two calls may hand the module
   * different generators, depending on the provider.
   */
  public static TwitterService provideInstance(
      UploadWorkActivityModule module,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    return proxyProvideTwitterService(module, fileGeneratorServiceProvider.get());
  }

  public static UploadWorkActivityModule_ProvideTwitterServiceFactory create(
      UploadWorkActivityModule module,
      Provider<FileGeneratorService> fileGeneratorServiceProvider) {
    return new UploadWorkActivityModule_ProvideTwitterServiceFactory(
        module, fileGeneratorServiceProvider);
  }

  /**
   * A null return from the module throws NullPointerException with this message, so the presenter
   * never receives a null Twitter service.
   */
  public static TwitterService proxyProvideTwitterService(
      UploadWorkActivityModule instance, FileGeneratorService fileGeneratorService) {
    return Preconditions.checkNotNull(
        instance.provideTwitterService(fileGeneratorService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
