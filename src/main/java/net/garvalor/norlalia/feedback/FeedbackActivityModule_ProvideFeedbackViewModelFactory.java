/*
 * Supplies a FeedbackViewModel by asking FeedbackActivityModule for one, with no other inputs.
 * get(), provideInstance() and the static proxy all end in the same module call, which is made
 * anew each time.
 */
package net.garvalor.norlalia.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackActivityModule_ProvideFeedbackViewModelFactory implements Factory<FeedbackViewModel> {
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

  public static FeedbackActivityModule_ProvideFeedbackViewModelFactory create(FeedbackActivityModule module) {
    return new FeedbackActivityModule_ProvideFeedbackViewModelFactory(module);
  }

  public static FeedbackViewModel proxyProvideFeedbackViewModel(FeedbackActivityModule instance) {
    // A null view model stops here with a NullPointerException and this message, so the activity's
    // field is never set to null by this path.
    return Preconditions.checkNotNull(instance.provideFeedbackViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
