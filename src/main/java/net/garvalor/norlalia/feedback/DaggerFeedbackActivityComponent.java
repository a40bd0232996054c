/*
 * Fills a FeedbackActivity's viewModel and presenter fields from three modules held by the
 * component. The Builder collects the modules, and build() swaps any it was not given for a new
 * default instance before copying them into the component. Each inject call asks
 * FeedbackActivityModule for a fresh view model. It also builds a presenter over a new
 * FeedbackService, which is itself made from an auth service and an API service asked anew of
 * AuthModule and ApiModule. Nothing is cached between calls, so two injections get separate
 * objects unless the modules return shared ones.
 */
package net.garvalor.norlalia.feedback;

import dagger.internal.Preconditions;

import net.garvalor.norlalia.di.ApiModule;
import net.garvalor.norlalia.di.ApiModule_ProvideApiServiceFactory;
import net.garvalor.norlalia.di.AuthModule;
import net.garvalor.norlalia.di.AuthModule_ProvideAuthServiceFactory;
import net.garvalor.norlalia.domain.service.FeedbackService;

public final class DaggerFeedbackActivityComponent implements FeedbackActivityComponent {
  private FeedbackActivityModule feedbackActivityModule;

  private ApiModule apiModule;

  private AuthModule authModule;

  private DaggerFeedbackActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static FeedbackActivityComponent create() {
    return new Builder().build();
  }

  /**
   * Builds a whole new chain on every call: the auth and API services are asked of their modules
   * during this same call and passed straight to the feedback module.
   */
  private FeedbackService getFeedbackService() {
    return FeedbackActivityModule_ProvideFeedbackServiceFactory.proxyProvideFeedbackService(
        feedbackActivityModule, AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(authModule), ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule));
  }

  private FeedbackContract.Presenter getPresenter() {
    return FeedbackActivityModule_ProvideFeedbackPresenterFactory.proxyProvideFeedbackPresenter(
        feedbackActivityModule, getFeedbackService());
  }

  private void initialize(final Builder builder) {
    this.feedbackActivityModule = builder.feedbackActivityModule;
    this.authModule = builder.authModule;
    this.apiModule = builder.apiModule;
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // The view model is set before the presenter, and getPresenter() builds its own service chain,
    // so each injection runs that chain once.
    FeedbackActivity_MembersInjector.injectViewModel(instance, FeedbackActivityModule_ProvideFeedbackViewModelFactory.proxyProvideFeedbackViewModel(feedbackActivityModule));
    FeedbackActivity_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private FeedbackActivityModule feedbackActivityModule;

    private ApiModule apiModule;

    private AuthModule authModule;

    private Builder() {
    }

    public FeedbackActivityComponent build() {
      // Each module left unset gets a fresh default instance, which is why create() works with no
      // setter called.
      if (feedbackActivityModule == null) {
        this.feedbackActivityModule = new FeedbackActivityModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerFeedbackActivityComponent(this);
    }

    public Builder feedbackActivityModule(FeedbackActivityModule feedbackActivityModule) {
      // checkNotNull rejects null here with a NullPointerException, so a null argument never falls
      // through to the default in build().
      this.feedbackActivityModule = Preconditions.checkNotNull(feedbackActivityModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
