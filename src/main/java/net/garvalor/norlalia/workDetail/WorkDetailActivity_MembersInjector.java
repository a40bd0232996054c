/*
 * Fills the two presenter fields of a WorkDetailActivity. injectMembers reads one presenter from
 * each provider and assigns it. The static inject methods set a single field from a given value,
 * which is the path DaggerWorkDetailComponent uses. The fields are written directly from another
 * class, so they cannot be private.
 */
package net.garvalor.norlalia.workDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkDetailActivity_MembersInjector implements MembersInjector<WorkDetailActivity> {
  private final Provider<WorkDetailContract.Presenter> workDetailPresenterProvider;

  private final Provider<UserSummaryContract.Presenter> userSummaryPresenterProvider;

  public WorkDetailActivity_MembersInjector(
      final Provider<WorkDetailContract.Presenter> workDetailPresenterProvider,
      final Provider<UserSummaryContract.Presenter> userSummaryPresenterProvider) {
    this.workDetailPresenterProvider = workDetailPresenterProvider;
    this.userSummaryPresenterProvider = userSummaryPresenterProvider;
  }

  public static MembersInjector<WorkDetailActivity> create(
      final Provider<WorkDetailContract.Presenter> workDetailPresenterProvider,
      final Provider<UserSummaryContract.Presenter> userSummaryPresenterProvider) {
    return new WorkDetailActivity_MembersInjector(workDetailPresenterProvider, userSummaryPresenterProvider);
  }

  @Override
  public void injectMembers(final WorkDetailActivity instance) {
    // Sets the work-detail presenter first, then the user-summary presenter.
    injectWorkDetailPresenter(instance, workDetailPresenterProvider.get());
    injectUserSummaryPresenter(instance, userSummaryPresenterProvider.get());
  }

  public static void injectWorkDetailPresenter(final WorkDetailActivity instance,
      final WorkDetailContract.Presenter workDetailPresenter) {
    // Overwrites any earlier value, so calling this again replaces the presenter the activity
    // holds.
    instance.workDetailPresenter = workDetailPresenter;
  }

  public static void injectUserSummaryPresenter(final WorkDetailActivity instance,
      final UserSummaryContract.Presenter userSummaryPresenter) {
    // Same direct assignment for the second presenter; the two fields are set independently.
    instance.userSummaryPresenter = userSummaryPresenter;
  }
}
