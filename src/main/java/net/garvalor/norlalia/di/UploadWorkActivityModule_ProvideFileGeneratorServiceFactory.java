/*
 * Turns provideFileGeneratorService into a Factory that takes the Application from a Provider,
 * held as contextProvider. get and provideInstance resolve one Application and then call the
 * static proxy, which DaggerUploadWorkActivityComponent also calls directly with the Application
 * from ApplicationModule.
 */
package net.garvalor.norlalia.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.FileGeneratorService;

public final class UploadWorkActivityModule_ProvideFileGeneratorServiceFactory
    implements Factory<FileGeneratorService> {
  private final UploadWorkActivityModule module;

  private final Provider<Application> contextProvider;

  public UploadWorkActivityModule_ProvideFileGeneratorServiceFactory(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileGeneratorService get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * Fetches the Application once per call before asking the module, so each file generator is
   * built against the provider's current value.
   */
  public static FileGeneratorService provideInstance(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    return proxyProvideFileGeneratorService(module, contextProvider.get());
  }

  public static UploadWorkActivityModule_ProvideFileGeneratorServiceFactory create(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    return new UploadWorkActivityModule_ProvideFileGeneratorServiceFactory(
        module, contextProvider);
  }

  /**
   * A null return from the module throws NullPointerException with this message, so the upload and
   * Twitter services never receive a null generator.
   */
  public static FileGeneratorService proxyProvideFileGeneratorService(
      UploadWorkActivityModule instance, Application context) {
    return Preconditions.checkNotNull(
        instance.provideFileGeneratorService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
