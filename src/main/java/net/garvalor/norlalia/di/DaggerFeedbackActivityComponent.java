/*
 * Builds a FeedbackActivity's view model and presenter from three modules each time inject is
 * called. The Builder collects module instances and puts in a new default module for any left
 * unset. The component copies those modules into its fields once, at construction, and keeps no
 * built objects of its own, so every inject call asks the modules again. The view model comes
 * straight from FeedbackActivityModule. The presenter is built from a FeedbackService, which is in
 * turn built from the auth and API services that AuthModule and ApiModule supply.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Preconditions;

import net.garvalor.norlalia.feedback.FeedbackActivity;
import net.garvalor.norlalia.feedback.FeedbackActivity_MembersInjector;
import net.garvalor.norlalia.feedback.FeedbackPresenter;
import net.garvalor.norlalia.feedback.FeedbackService;

public final class DaggerFeedbackActivityComponent implements FeedbackActivityComponent {
  private FeedbackActivityModule feedbackActivityModule;

  private AuthModule authModule;

  private ApiModule apiModule;

  private DaggerFeedbackActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Works because every module here has a no-argument default, so create() is the same as
   * builder().build() with nothing set.
   */
  public static FeedbackActivityComponent create() {
    return new Builder().build();
  }

  /**
   * Each call first resolves the auth service and then the API service, in argument order, and
   * passes both to the feedback module, so a new request reaches all three modules.
   */
  private FeedbackService getFeedbackService() {
    return FeedbackActivityModule_ProvideFeedbackServiceFactory.proxyProvideFeedbackService(
        feedbackActivityModule,
        AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(authModule),
        ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule));
  }

  private FeedbackPresenter getFeedbackPresenter() {
    return FeedbackActivityModule_ProvideFeedbackPresenterFactory.proxyProvideFeedbackPresenter(
        feedbackActivityModule, getFeedbackService());
  }

  /**
   * These fields are assigned only here, so the component's modules are fixed once construction is
   * done.
   */
  private void initialize(final Builder builder) {

    this.feedbackActivityModule = builder.feedbackActivityModule;
    this.authModule = builder.authModule;
    this.apiModule = builder.apiModule;
  }

  @Override
  public void inject(FeedbackActivity FeedbackActivity) {
    injectFeedbackActivity(FeedbackActivity);
  }

  /**
   * The view model is injected before the presenter, and the two are obtained separately: the
   * presenter is not handed this view model.
   */
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {

    FeedbackActivity_MembersInjector.injectViewModel(
        instance,
        FeedbackActivityModule_ProvideFeedbackViewModelFactory.proxyProvideFeedbackViewModel(
            feedbackActivityModule));

    FeedbackActivity_MembersInjector.injectPresenter(instance, getFeedbackPresenter());

    return instance;
  }

  public static final class Builder {
    private FeedbackActivityModule feedbackActivityModule;
    private AuthModule authModule;
    private ApiModule apiModule;

    private Builder() {}

    /**
     * Each module the caller did not set is replaced by a default instance, so build never fails
     * for a missing module.
     */
    public FeedbackActivityComponent build() {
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

    public Builder apiModule(ApiModule apiModule) {
      // A null argument throws NullPointerException here, so passing null cannot be used to ask
      // for the default; leave the setter uncalled instead.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder feedbackActivityModule(FeedbackActivityModule feedbackActivityModule) {
      this.feedbackActivityModule = Preconditions.checkNotNull(feedbackActivityModule);
      return this;
    }
  }
}
