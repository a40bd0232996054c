/*
 * Produces the user-summary presenter by handing a FollowService and a UserWorksService to
 * UserSummaryModule. Dependencies arrive as providers for get() and create(), or as plain values
 * for the static proxy. The proxy is what DaggerWorkDetailComponent calls after it has built both
 * services itself.
 */
package net.garvalor.norlalia.workDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.FollowService;
import net.garvalor.norlalia.domain.service.UserWorksService;

public final class UserSummaryModule_ProvideUserSummaryPresenterFactory implements Factory<UserSummaryContract.Presenter> {
  private final UserSummaryModule module;

  private final Provider<FollowService> followServiceProvider;

  private final Provider<UserWorksService> userWorksServiceProvider;

  /**
   * Keeps providers so that each get() can obtain fresh services instead of fixing them when the
   * factory is made.
   */
  public UserSummaryModule_ProvideUserSummaryPresenterFactory(final UserSummaryModule module,
      final Provider<FollowService> followServiceProvider,
      final Provider<UserWorksService> userWorksServiceProvider) {
    this.module = module;
    this.followServiceProvider = followServiceProvider;
    this.userWorksServiceProvider = userWorksServiceProvider;
  }

  @Override
  public UserSummaryContract.Presenter get() {
    return provideInstance(module, followServiceProvider, userWorksServiceProvider);
  }

  public static UserSummaryContract.Presenter provideInstance(final UserSummaryModule module,
      final Provider<FollowService> followServiceProvider,
      final Provider<UserWorksService> userWorksServiceProvider) {
    // The follow service is requested before the user-works service, so any work those providers
    // do happens in that order.
    return proxyProvideUserSummaryPresenter(module, followServiceProvider.get(), userWorksServiceProvider.get());
  }

  public static UserSummaryModule_ProvideUserSummaryPresenterFactory create(final UserSummaryModule module,
      final Provider<FollowService> followServiceProvider,
      final Provider<UserWorksService> userWorksServiceProvider) {
    // Static shortcut for the constructor; it passes the arguments through without checking them.
    return new UserSummaryModule_ProvideUserSummaryPresenterFactory(module, followServiceProvider, userWorksServiceProvider);
  }

  public static UserSummaryContract.Presenter proxyProvideUserSummaryPresenter(
      final UserSummaryModule instance, final FollowService followService,
      final UserWorksService userWorksService) {
    // Rejects a null presenter with NullPointerException, so callers of this factory never receive
    // null.
    return Preconditions.checkNotNull(instance.provideUserSummaryPresenter(followService, userWorksService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
