/*
 * Supplies a FileGeneratorService by passing an Application to
 * UploadWorkActivityModule.provideFileGeneratorService. The Factory form reads the application
 * from its provider each time get is called. The static proxy takes an application that is already
 * resolved, which is how the component calls it. A null service is rejected with a
 * NullPointerException.
 */
package net.garvalor.norlalia.uploadWork;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.FileGeneratorService;

public final class UploadWorkActivityModule_ProvideFileGeneratorServiceFactory
    implements Factory<FileGeneratorService> {
  private final UploadWorkActivityModule module;

  /**
   * Kept unresolved: contextProvider.get runs inside every provideInstance call, not in the
   * constructor.
   */
  private final Provider<Application> contextProvider;

  public UploadWorkActivityModule_ProvideFileGeneratorServiceFactory(
      UploadWorkActivityModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileGeneratorService get() {
    return provideInstance(module, contextProvider);
  }

  public static FileGeneratorService provideInstance(UploadWorkActivityModule module,
      Provider<Application> contextProvider) {
    return proxyProvideFileGeneratorService(module, contextProvider.get());
  }

  public static UploadWorkActivityModule_ProvideFileGeneratorServiceFactory create(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    return new UploadWorkActivityModule_ProvideFileGeneratorServiceFactory(module,
        contextProvider);
  }

  public static FileGeneratorService proxyProvideFileGeneratorService(
      UploadWorkActivityModule instance, Application context) {
    // The application is passed on without a check here, so a null context reaches the module as
    // is, and only the returned service is checked for null.
    return Preconditions.checkNotNull(instance.provideFileGeneratorService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
