/*
 * Produces a UserNameStore by resolving an AuthService, a NorlaliaService and a UserNamePreference
 * and passing them to the module's provideUserNameStore. The flow matches the other provider
 * factories: create stores the inputs, get() delegates to provideInstance, and provideInstance
 * calls proxyProvideUserNameStore, which invokes the module and checks the result for null. No
 * instance is cached, so sharing between callers depends on what the providers and the module
 * return.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.upload.UserNamePreference;
import net.garvalor.norlalia.upload.UserNameStore;

public final class UploadWorkActivityModule_ProvideUserNameStoreFactory implements Factory<UserNameStore> {
  private final UploadWorkActivityModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<NorlaliaService> norlaliaServiceProvider;

  /**
   * Can be the UserNamePreference factory's output, which itself depends on the Application, so
   * resolving this provider may trigger that chain.
   */
  private final Provider<UserNamePreference> preferenceProvider;

  public UploadWorkActivityModule_ProvideUserNameStoreFactory(UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<UserNamePreference> preferenceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.norlaliaServiceProvider = norlaliaServiceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Runs the full chain on every call: all three providers, then the module.
   */
  @Override
  public UserNameStore get() {
    return provideInstance(module, authServiceProvider, norlaliaServiceProvider, preferenceProvider);
  }

  public static UserNameStore provideInstance(UploadWorkActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<UserNamePreference> preferenceProvider) {
    // Dependencies resolve in order: auth, norlalia, then preference. An exception from an earlier
    // provider stops the later ones from being asked.
    return proxyProvideUserNameStore(module, authServiceProvider.get(), norlaliaServiceProvider.get(), preferenceProvider.get());
  }

  /**
   * Only captures its arguments; building the factory asks no provider for a value.
   */
  public static UploadWorkActivityModule_ProvideUserNameStoreFactory create(
      UploadWorkActivityModule module, Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider,
      Provider<UserNamePreference> preferenceProvider) {
    return new UploadWorkActivityModule_ProvideUserNameStoreFactory(module, authServiceProvider, norlaliaServiceProvider, preferenceProvider);
  }

  public static UserNameStore proxyProvideUserNameStore(UploadWorkActivityModule instance,
      AuthService authService, NorlaliaService norlaliaService, UserNamePreference preference) {
    // A null store from the module causes a NullPointerException with this message instead of
    // being handed to the caller.
    return Preconditions.checkNotNull(instance.provideUserNameStore(authService, norlaliaService, preference), "Cannot return null from a non-@Nullable @Provides method");
  }
}
