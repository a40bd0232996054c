/*
 * Koin definition for MyPagePresenter: the view and UserDetailViewModel come from caller
 * parameters 0 and 1, eight services come from the scope, and all are passed to the constructor in
 * order.
 */
package app.di

import app.auth.AuthManager
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.userdetail.UserDetailViewModel
import kotlin.jvm.internal.Lambda
import logging.Logger
import analytics.AnalyticsTracker
import account.Clock
import mypage.MyPagePresenter
import mypage.MyPageView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pagination.UserPageSource
import app.request2.HomeSource

object MyPagePresenterDefinition : Lambda<MyPagePresenter>(2), Function2<Scope, ParametersHolder, MyPagePresenter> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MyPagePresenter {
    // Parameter 0 is cast to MyPageView, so passing anything else in that position fails with a
    // ClassCastException.
    val view = parameters.get<MyPageView>(0)
    (view as MyPageView)
    val viewModel = parameters.elementAt<UserDetailViewModel>(1, UserDetailViewModel::class)
    val appSettings = scope.get<AppSettings>(AppSettings::class, null, null)
    val authManager = scope.get<AuthManager>(AuthManager::class, null, null)
    val userPageSource = scope.get<UserPageSource>(UserPageSource::class, null, null)
    val resourceProvider = scope.get<ResourceProvider>(ResourceProvider::class, null, null)
    // The HomeSource lookup is stored as userRepository and passed in the seventh constructor
    // slot.
    val userRepository = scope.get<HomeSource>(HomeSource::class, null, null)
    val logger = scope.get<Logger>(Logger::class, null, null)
    val analyticsTracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
    // Clock is resolved inline as the last argument, so it is looked up after AnalyticsTracker.
    return MyPagePresenter(view, viewModel, appSettings, authManager, userPageSource, resourceProvider, userRepository,
        logger, analyticsTracker, scope.get<Clock>(Clock::class, null, null))
  }
}
