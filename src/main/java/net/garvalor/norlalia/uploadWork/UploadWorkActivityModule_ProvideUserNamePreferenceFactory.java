/*
 * Supplies the concrete PreferenceImpl by giving an Application to
 * UploadWorkActivityModule.provideUserNamePreference. The Factory reads the application from its
 * provider on each get, and the static proxy takes it already resolved. Inside the component, the
 * result only feeds UserNameStore, and a null result is rejected with a NullPointerException.
 */
package net.garvalor.norlalia.uploadWork;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.infra.preference.PreferenceImpl;

public final class UploadWorkActivityModule_ProvideUserNamePreferenceFactory
    implements Factory<PreferenceImpl> {
  private final UploadWorkActivityModule module;

  private final Provider<Application> contextProvider;

  public UploadWorkActivityModule_ProvideUserNamePreferenceFactory(
      UploadWorkActivityModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceImpl get() {
    return provideInstance(module, contextProvider);
  }

  public static PreferenceImpl provideInstance(UploadWorkActivityModule module,
      Provider<Application> contextProvider) {
    // Resolves the application and asks the module again on every call, so two get calls give two
    // module results.
    return proxyProvideUserNamePreference(module, contextProvider.get());
  }

  public static UploadWorkActivityModule_ProvideUserNamePreferenceFactory create(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    return new UploadWorkActivityModule_ProvideUserNamePreferenceFactory(module, contextProvider);
  }

  public static PreferenceImpl proxyProvideUserNamePreference(UploadWorkActivityModule instance,
      Application context) {
    // This uses a different module method from the Preference factory, and it returns the concrete
    // PreferenceImpl type, which provideUserNameStore expects.
    return Preconditions.checkNotNull(instance.provideUserNamePreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
