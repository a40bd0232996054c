/*
 * Produces the Preference used by the upload-palette graph from UploadPaletteActivityModule and an
 * Application. The Factory form keeps a provider for the Application and resolves it on each get.
 * The component calls the static proxy directly with an Application it already has, and both paths
 * end in the same null check.
 */
package net.garvalor.norlalia.uploadPalette;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.infra.preference.Preference;

public final class UploadPaletteActivityModule_ProvidePreferenceFactory
    implements Factory<Preference> {
  private final UploadPaletteActivityModule module;
  private final Provider<Application> contextProvider;

  public UploadPaletteActivityModule_ProvidePreferenceFactory(
      UploadPaletteActivityModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preference get() {
    return provideInstance(module, contextProvider);
  }

  public static Preference provideInstance(
      UploadPaletteActivityModule module, Provider<Application> contextProvider) {
    // The Application is taken from the provider on every call, so a changed provider result is
    // seen at once.
    return proxyProvidePreference(module, contextProvider.get());
  }

  public static UploadPaletteActivityModule_ProvidePreferenceFactory create(
      UploadPaletteActivityModule module, Provider<Application> contextProvider) {
    return new UploadPaletteActivityModule_ProvidePreferenceFactory(module, contextProvider);
  }

  public static Preference proxyProvidePreference(
      UploadPaletteActivityModule instance, Application context) {
    // A null Preference from the module ends here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
