/*
 * Supplies FollowService from UserSummaryModule. get() pulls an AuthService and a NorlaliaService
 * from their providers and passes them to the module. DaggerWorkDetailComponent calls the static
 * proxy directly with values it has already built. A null result from the module is rejected with
 * a NullPointerException carrying a fixed message.
 */
package net.garvalor.norlalia.workDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.domain.service.FollowService;

public final class UserSummaryModule_ProvideFollowServiceFactory implements Factory<FollowService> {
  private final UserSummaryModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<NorlaliaService> apiServiceProvider;

  /**
   * Stores providers rather than values, so the dependencies are resolved on each get() and not at
   * construction.
   */
  public UserSummaryModule_ProvideFollowServiceFactory(final UserSummaryModule module,
      final Provider<AuthService> authServiceProvider,
      final Provider<NorlaliaService> apiServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FollowService get() {
    return provideInstance(module, authServiceProvider, apiServiceProvider);
  }

  public static FollowService provideInstance(final UserSummaryModule module,
      final Provider<AuthService> authServiceProvider,
      final Provider<NorlaliaService> apiServiceProvider) {
    // Asks both providers again on every call, so whether the services are shared depends on those
    // providers.
    return proxyProvideFollowService(module, authServiceProvider.get(), apiServiceProvider.get());
  }

  public static UserSummaryModule_ProvideFollowServiceFactory create(final UserSummaryModule module,
      final Provider<AuthService> authServiceProvider,
      final Provider<NorlaliaService> apiServiceProvider) {
    return new UserSummaryModule_ProvideFollowServiceFactory(module, authServiceProvider, apiServiceProvider);
  }

  public static FollowService proxyProvideFollowService(final UserSummaryModule instance,
      final AuthService authService, final NorlaliaService apiService) {
    // Both get() and the component end up here, so this is where the module's provide method is
    // invoked.
    return Preconditions.checkNotNull(instance.provideFollowService(authService, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
