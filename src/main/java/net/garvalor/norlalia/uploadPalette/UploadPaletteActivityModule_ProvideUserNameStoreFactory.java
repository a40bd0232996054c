/*
 * Produces the UserNameStore from UploadPaletteActivityModule, an AuthService, a NorlaliaService
 * and a Preference. The Factory form keeps a provider for each input and resolves them in argument
 * order on every get before delegating to the static proxy. The upload-palette component calls
 * that proxy directly, passing in services from its modules and the Preference from its own
 * getter. Both paths end in the module's provideUserNameStore and a null check on its result.
 */
package net.garvalor.norlalia.uploadPalette;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.infra.preference.Preference;
import net.garvalor.norlalia.uploadWork.UserNameStore;

public final class UploadPaletteActivityModule_ProvideUserNameStoreFactory
    implements Factory<UserNameStore> {
  private final UploadPaletteActivityModule module;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<NorlaliaService> norlaliaServiceProvider;
  /**
   * The Preference comes from a provider like the other inputs, so a Preference built from the
   * Application is only created when get runs.
   */
  private final Provider<Preference> preferenceProvider;

  public UploadPaletteActivityModule_ProvideUserNameStoreFactory(
      UploadPaletteActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<Preference> preferenceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.norlaliaServiceProvider = norlaliaServiceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public UserNameStore get() {
    return provideInstance(module, authServiceProvider, norlaliaServiceProvider, preferenceProvider);
  }

  public static UserNameStore provideInstance(
      UploadPaletteActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<Preference> preferenceProvider) {
    // The providers are read in order (auth, then Norlalia, then preference), and each one exactly
    // once per call.
    return proxyProvideUserNameStore(
        module, authServiceProvider.get(), norlaliaServiceProvider.get(), preferenceProvider.get());
  }

  public static UploadPaletteActivityModule_ProvideUserNameStoreFactory create(
      UploadPaletteActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<Preference> preferenceProvider) {
    // create keeps references only; the providers are not called until get.
    return new UploadPaletteActivityModule_ProvideUserNameStoreFactory(
        module, authServiceProvider, norlaliaServiceProvider, preferenceProvider);
  }

  public static UserNameStore proxyProvideUserNameStore(
      UploadPaletteActivityModule instance,
      AuthService authService,
      NorlaliaService norlaliaService,
      Preference preference) {
    // If the module returns null, this throws NullPointerException with the fixed message instead
    // of returning it.
    return Preconditions.checkNotNull(
        instance.provideUserNameStore(authService, norlaliaService, preference),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
