/*
 * Turns provideFeedbackViewModel, which takes no inputs, into a Factory. get, provideInstance and
 * the static proxy all lead to a single module call guarded by a null check.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.garvalor.norlalia.feedback.FeedbackViewModel;

public final class FeedbackActivityModule_ProvideFeedbackViewModelFactory
    implements Factory<FeedbackViewModel> {
  private final FeedbackActivityModule module;

  public FeedbackActivityModule_ProvideFeedbackViewModelFactory(FeedbackActivityModule module) {
    this.module = module;
  }

  @Override
  public FeedbackViewModel get() {
    return provideInstance(module);
  }

  public static FeedbackViewModel provideInstance(FeedbackActivityModule module) {
    return proxyProvideFeedbackViewModel(module);
  }

  public static FeedbackActivityModule_ProvideFeedbackViewModelFactory create(
      FeedbackActivityModule module) {
    return new FeedbackActivityModule_ProvideFeedbackViewModelFactory(module);
  }

  /**
   * DaggerFeedbackActivityComponent calls this on every injection; a null from the module throws
   * NullPointerException with this message.
   */
  public static FeedbackViewModel proxyProvideFeedbackViewModel(FeedbackActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
