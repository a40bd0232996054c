/*
 * Turns providePreferenceService into a Factory that takes an Application from contextProvider.
 * get and provideInstance resolve that Application and pass it to the static proxy, which
 * DaggerUploadWorkActivityComponent calls directly with the Application from ApplicationModule.
 */
package net.garvalor.norlalia.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.PreferenceService;

public final class UploadWorkActivityModule_ProvidePreferenceServiceFactory
    implements Factory<PreferenceService> {
  private final UploadWorkActivityModule module;

  private final Provider<Application> contextProvider;

  public UploadWorkActivityModule_ProvidePreferenceServiceFactory(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceService get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * Calls contextProvider.get() once per call, so each preference service is built with the
   * Application the provider yields at that moment.
   */
  public static PreferenceService provideInstance(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    return proxyProvidePreferenceService(module, contextProvider.get());
  }

  public static UploadWorkActivityModule_ProvidePreferenceServiceFactory create(
      UploadWorkActivityModule module, Provider<Application> contextProvider) {
    return new UploadWorkActivityModule_ProvidePreferenceServiceFactory(module, contextProvider);
  }

  /**
   * A null return from the module throws NullPointerException with this message, so the presenter
   * never receives a null preference service.
   */
  public static PreferenceService proxyProvidePreferenceService(
      UploadWorkActivityModule instance, Application context) {
    return Preconditions.checkNotNull(
        instance.providePreferenceService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
