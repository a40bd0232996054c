/*
 * Builds a PreferenceImpl from the held PreferenceModule and an Application drawn from the
 * provider. The Application is fetched on every get, then passed to provideUserNamePreference, and
 * the result is null-checked.
 */
package net.garvalor.norlalia.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.infra.preference.PreferenceImpl;

public final class PreferenceModule_ProvideUserNamePreferenceFactory
    implements Factory<PreferenceImpl> {
  private final PreferenceModule module;

  /**
   * Read lazily: the provider is queried only inside provideInstance, so the Application does not
   * have to exist when the factory is constructed.
   */
  private final Provider<Application> contextProvider;

  public PreferenceModule_ProvideUserNamePreferenceFactory(
      PreferenceModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceImpl get() {
    return provideInstance(module, contextProvider);
  }

  public static PreferenceImpl provideInstance(PreferenceModule module,
      Provider<Application> contextProvider) {
    return proxyProvideUserNamePreference(module, contextProvider.get());
  }

  public static PreferenceModule_ProvideUserNamePreferenceFactory create(
      PreferenceModule module,
      Provider<Application> contextProvider) {
    return new PreferenceModule_ProvideUserNamePreferenceFactory(module, contextProvider);
  }

  /**
   * Takes a ready Application rather than a provider, so a caller already holding the context can
   * build a preference without a factory instance.
   */
  public static PreferenceImpl proxyProvideUserNamePreference(PreferenceModule instance,
      Application context) {
    return Preconditions.checkNotNull(
        instance.provideUserNamePreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
