/*
 * Builds a UserNamePreference from the Application by passing it to the module's
 * provideUserNamePreference. Each get() resolves the Application from its provider first and then
 * calls the module. A null result ends in a NullPointerException rather than being returned.
 */
package net.garvalor.norlalia.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.upload.UserNamePreference;

public final class UploadWorkActivityModule_ProvideUserNamePreferenceFactory implements Factory<UserNamePreference> {
  private final UploadWorkActivityModule module;

  /**
   * Supplies the Application, which is passed to the module as its context parameter.
   */
  private final Provider<Application> contextProvider;

  public UploadWorkActivityModule_ProvideUserNamePreferenceFactory(UploadWorkActivityModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserNamePreference get() {
    return provideInstance(module, contextProvider);
  }

  public static UserNamePreference provideInstance(UploadWorkActivityModule module,
      Provider<Application> contextProvider) {
    // The Application is fetched before the module is called, so a failing provider stops the
    // module method from running.
    return proxyProvideUserNamePreference(module, contextProvider.get());
  }

  public static UploadWorkActivityModule_ProvideUserNamePreferenceFactory create(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    return new UploadWorkActivityModule_ProvideUserNamePreferenceFactory(module, contextProvider);
  }

  public static UserNamePreference proxyProvideUserNamePreference(UploadWorkActivityModule instance,
      Application context) {
    // Rejects a null preference with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideUserNamePreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
