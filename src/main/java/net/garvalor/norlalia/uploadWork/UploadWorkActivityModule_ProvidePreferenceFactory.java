/*
 * Supplies the Preference interface by giving an Application to
 * UploadWorkActivityModule.providePreference. The Factory resolves the application on each get,
 * and the static proxy accepts one already resolved. The presenter receives this Preference, which
 * is separate from the PreferenceImpl that UserNameStore receives.
 */
package net.garvalor.norlalia.uploadWork;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.infra.preference.Preference;

public final class UploadWorkActivityModule_ProvidePreferenceFactory
    implements Factory<Preference> {
  private final UploadWorkActivityModule module;

  private final Provider<Application> contextProvider;

  public UploadWorkActivityModule_ProvidePreferenceFactory(UploadWorkActivityModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preference get() {
    return provideInstance(module, contextProvider);
  }

  public static Preference provideInstance(UploadWorkActivityModule module,
      Provider<Application> contextProvider) {
    // The application is fetched here, on every call, so a Factory built early still sees whatever
    // its provider returns at get time.
    return proxyProvidePreference(module, contextProvider.get());
  }

  public static UploadWorkActivityModule_ProvidePreferenceFactory create(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    return new UploadWorkActivityModule_ProvidePreferenceFactory(module, contextProvider);
  }

  public static Preference proxyProvidePreference(UploadWorkActivityModule instance,
      Application context) {
    // A null from providePreference becomes a NullPointerException with this message and is never
    // returned.
    return Preconditions.checkNotNull(instance.providePreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
