/*
 * Produces a FileGeneratorService from UploadPaletteActivityModule and an Application. As a
 * Factory it keeps the module and an Application provider, and each get reads the provider and
 * delegates to the static proxy. The upload-palette component skips the factory object and calls
 * the proxy with an Application it already has.
 */
package net.garvalor.norlalia.uploadPalette;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.FileGeneratorService;

public final class UploadPaletteActivityModule_ProvideFileGeneratorServiceFactory
    implements Factory<FileGeneratorService> {
  private final UploadPaletteActivityModule module;
  /**
   * The field holds a provider, not an Application, so the context is read at each get rather than
   * captured at construction.
   */
  private final Provider<Application> contextProvider;

  public UploadPaletteActivityModule_ProvideFileGeneratorServiceFactory(
      UploadPaletteActivityModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileGeneratorService get() {
    return provideInstance(module, contextProvider);
  }

  public static FileGeneratorService provideInstance(
      UploadPaletteActivityModule module, Provider<Application> contextProvider) {
    // Reads the provider once per call and passes the result to the same proxy the component uses.
    return proxyProvideFileGeneratorService(module, contextProvider.get());
  }

  public static UploadPaletteActivityModule_ProvideFileGeneratorServiceFactory create(
      UploadPaletteActivityModule module, Provider<Application> contextProvider) {
    return new UploadPaletteActivityModule_ProvideFileGeneratorServiceFactory(
        module, contextProvider);
  }

  public static FileGeneratorService proxyProvideFileGeneratorService(
      UploadPaletteActivityModule instance, Application context) {
    // If the module returns null, this throws NullPointerException with the message, so callers
    // never get null.
    return Preconditions.checkNotNull(
        instance.provideFileGeneratorService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
