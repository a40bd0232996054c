package app.di

import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.pagedata.ListLoader
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.userdetail.UserDetailPresenter
import app.userdetail.UserDetailView
import app.userdetail.UserDetailViewModel
import logging.Logger2
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import pagination.UserListLoaderWithFlag
import pagination.UserPageSource
import account.Clock
import vr.a_2
import yr.d_2

object FactoryUserScreenDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Callers must pass positional parameters in this order: index 0 view, 1
        // UserDetailViewModel, 2 NorlaliaUser, 3 NorlaliaSource. Each index is read with its own
        // type.
        val view: UserDetailView = params.a(0, UserDetailView::class)
        @Suppress("LocalVariableName")
        val `$this$factory` = scope
        // Everything after the four parameters comes from the scope by type alone, with no
        // qualifier. A new presenter is built on every invoke.
        return UserDetailPresenter(
            view = view,
            state = params.a(1, UserDetailViewModel::class),
            calledFrom = params.a(2, NorlaliaUser::class),
            source = params.a(3, NorlaliaSource::class),
            analyticsTracker = `$this$factory`.a(null, AnalyticsTracker::class, null),
            pageSource = `$this$factory`.a(null, UserPageSource::class, null),
            nextPageLoader = `$this$factory`.a(null, UserListLoaderWithFlag::class, null),
            pageLoader = `$this$factory`.a(null, ListLoader::class, null),
            appSettings = `$this$factory`.a(null, AppSettings::class, null),
            resources = `$this$factory`.a(null, ResourceProvider::class, null),
            clock = `$this$factory`.a(null, Clock::class, null),
            logger2 = `$this$factory`.a(null, Logger2::class, null),
        )
    }
}
