/*
 * Supplies a UserNameStore from an auth service, an API service typed as NorlaliaService, and a
 * PreferenceImpl. The Factory resolves all three on each get and then calls
 * UploadWorkActivityModule.provideUserNameStore. The component calls the static proxy with values
 * it builds itself through the auth and API modules and getPreferenceImpl. A null store is
 * rejected with a NullPointerException.
 */
package net.garvalor.norlalia.uploadWork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.infra.preference.PreferenceImpl;

public final class UploadWorkActivityModule_ProvideUserNameStoreFactory
    implements Factory<UserNameStore> {
  private final UploadWorkActivityModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<NorlaliaService> norlaliaServiceProvider;

  /**
   * Typed as PreferenceImpl rather than the Preference interface, so the Preference provider
   * cannot be passed in here.
   */
  private final Provider<PreferenceImpl> preferenceProvider;

  public UploadWorkActivityModule_ProvideUserNameStoreFactory(
      UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<PreferenceImpl> preferenceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.norlaliaServiceProvider = norlaliaServiceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public UserNameStore get() {
    return provideInstance(
        module, authServiceProvider, norlaliaServiceProvider, preferenceProvider);
  }

  public static UserNameStore provideInstance(UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<PreferenceImpl> preferenceProvider) {
    // The arguments are resolved left to right: auth, API, preference. If any one of them throws,
    // the store is not built.
    return proxyProvideUserNameStore(
        module, authServiceProvider.get(), norlaliaServiceProvider.get(), preferenceProvider.get());
  }

  public static UploadWorkActivityModule_ProvideUserNameStoreFactory create(
      UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<PreferenceImpl> preferenceProvider) {
    return new UploadWorkActivityModule_ProvideUserNameStoreFactory(module,
        authServiceProvider,
        norlaliaServiceProvider,
        preferenceProvider);
  }

  public static UserNameStore proxyProvideUserNameStore(UploadWorkActivityModule instance,
      AuthService authService,
      NorlaliaService norlaliaService,
      PreferenceImpl preference) {
    // Only the returned store is checked against null. The three inputs go to provideUserNameStore
    // as they were resolved.
    return Preconditions.checkNotNull(
        instance.provideUserNameStore(authService, norlaliaService, preference),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
