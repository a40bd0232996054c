/*
 * Turns FeedbackActivityModule.provideFeedbackPresenter into a Dagger Factory, with static entry
 * points that skip the Provider layer. get() delegates to provideInstance, which pulls one
 * FeedbackService from its provider and passes it to proxyProvideFeedbackPresenter.
 * DaggerFeedbackActivityComponent calls that proxy directly with a service it has already built.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.feedback.FeedbackPresenter;
import net.garvalor.norlalia.feedback.FeedbackService;

public final class FeedbackActivityModule_ProvideFeedbackPresenterFactory
    implements Factory<FeedbackPresenter> {
  private final FeedbackActivityModule module;

  private final Provider<FeedbackService> feedbackServiceProvider;

  public FeedbackActivityModule_ProvideFeedbackPresenterFactory(
      FeedbackActivityModule module, Provider<FeedbackService> feedbackServiceProvider) {
    this.module = module;
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return provideInstance(module, feedbackServiceProvider);
  }

  /**
   * Calls feedbackServiceProvider.get() once per call, so each presenter receives whatever service
   * the provider yields at that moment.
   */
  public static FeedbackPresenter provideInstance(
      FeedbackActivityModule module, Provider<FeedbackService> feedbackServiceProvider) {
    return proxyProvideFeedbackPresenter(module, feedbackServiceProvider.get());
  }

  public static FeedbackActivityModule_ProvideFeedbackPresenterFactory create(
      FeedbackActivityModule module, Provider<FeedbackService> feedbackServiceProvider) {
    return new FeedbackActivityModule_ProvideFeedbackPresenterFactory(
        module, feedbackServiceProvider);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with this message, so a
   * presenter obtained here is never null.
   */
  public static FeedbackPresenter proxyProvideFeedbackPresenter(
      FeedbackActivityModule instance, FeedbackService feedbackService) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackPresenter(feedbackService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
