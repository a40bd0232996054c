/*
 * Produces a UserNameStore by handing an AuthService, a NorlaliaService and a PreferenceImpl to
 * the held PreferenceModule. The three providers are stored unread at construction and queried
 * only when get runs, so each dependency is resolved at that moment. The module's result is
 * null-checked before it is returned.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.infra.preference.PreferenceImpl;
import net.garvalor.norlalia.uploadWork.UserNameStore;

public final class PreferenceModule_ProvideUserNameStoreServiceFactory
    implements Factory<UserNameStore> {
  private final PreferenceModule module;

  /**
   * All three providers are stored as given; a null one surfaces as a NullPointerException only
   * when get runs.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<NorlaliaService> serviceProvider;

  private final Provider<PreferenceImpl> preferenceProvider;

  public PreferenceModule_ProvideUserNameStoreServiceFactory(
      PreferenceModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> serviceProvider,
      Provider<PreferenceImpl> preferenceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.serviceProvider = serviceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public UserNameStore get() {
    return provideInstance(module, authServiceProvider, serviceProvider, preferenceProvider);
  }

  public static UserNameStore provideInstance(PreferenceModule module,
      Provider<AuthService> authServiceProvider, Provider<NorlaliaService> serviceProvider,
      Provider<PreferenceImpl> preferenceProvider) {
    // Providers are called left to right, auth, then service, then preference, matching the
    // parameter order of provideUserNameStoreService; an exception from an earlier one means the
    // later ones are never called.
    return proxyProvideUserNameStoreService(module, authServiceProvider.get(), serviceProvider.get(), preferenceProvider.get());
  }

  public static PreferenceModule_ProvideUserNameStoreServiceFactory create(
      PreferenceModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> serviceProvider,
      Provider<PreferenceImpl> preferenceProvider) {
    return new PreferenceModule_ProvideUserNameStoreServiceFactory(module, authServiceProvider, serviceProvider, preferenceProvider);
  }

  /**
   * Static entry that skips the providers when the caller already holds all three dependencies.
   */
  public static UserNameStore proxyProvideUserNameStoreService(PreferenceModule instance,
      AuthService authService, NorlaliaService service, PreferenceImpl preference) {
    return Preconditions.checkNotNull(
        instance.provideUserNameStoreService(authService, service, preference),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
