/*
 * Supplies a FeedbackContract.Presenter from FeedbackActivityModule, given a FeedbackService.
 * get() pulls one service from the stored provider on each call and hands it to the module. The
 * static proxy lets DaggerFeedbackActivityComponent pass a service it built itself, with no
 * provider involved.
 */
package net.garvalor.norlalia.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.FeedbackService;

public final class FeedbackActivityModule_ProvideFeedbackPresenterFactory implements Factory<FeedbackContract.Presenter> {
  private final FeedbackActivityModule module;
  private final Provider<FeedbackService> feedbackServiceProvider;

  public FeedbackActivityModule_ProvideFeedbackPresenterFactory(FeedbackActivityModule module, Provider<FeedbackService> feedbackServiceProvider) {
    this.module = module;
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  @Override
  public FeedbackContract.Presenter get() {
    return provideInstance(module, feedbackServiceProvider);
  }

  public static FeedbackContract.Presenter provideInstance(FeedbackActivityModule module, Provider<FeedbackService> feedbackServiceProvider) {
    return proxyProvideFeedbackPresenter(module, feedbackServiceProvider.get());
  }

  public static FeedbackActivityModule_ProvideFeedbackPresenterFactory create(FeedbackActivityModule module, Provider<FeedbackService> feedbackServiceProvider) {
    return new FeedbackActivityModule_ProvideFeedbackPresenterFactory(module, feedbackServiceProvider);
  }

  public static FeedbackContract.Presenter proxyProvideFeedbackPresenter(FeedbackActivityModule instance, FeedbackService feedbackService) {
    // If provideFeedbackPresenter returns null, the call fails here with a NullPointerException
    // carrying this message, so the null never reaches the activity's field.
    return Preconditions.checkNotNull(instance.provideFeedbackPresenter(feedbackService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
