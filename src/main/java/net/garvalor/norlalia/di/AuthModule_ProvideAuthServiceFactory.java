/*
 * Supplies an AuthService by delegating from get through provideInstance to
 * proxyProvideAuthService, which calls provideAuthService on the held AuthModule each time.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.garvalor.norlalia.domain.service.AuthService;

public final class AuthModule_ProvideAuthServiceFactory
    implements Factory<AuthService> {
  private final AuthModule module;

  public AuthModule_ProvideAuthServiceFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public AuthService get() {
    return provideInstance(module);
  }

  public static AuthService provideInstance(AuthModule module) {
    return proxyProvideAuthService(module);
  }

  public static AuthModule_ProvideAuthServiceFactory create(AuthModule module) {
    return new AuthModule_ProvideAuthServiceFactory(module);
  }

  /**
   * A null result from provideAuthService becomes a NullPointerException carrying this message, so
   * consumers never receive a null AuthService.
   */
  public static AuthService proxyProvideAuthService(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
