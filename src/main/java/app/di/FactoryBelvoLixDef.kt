package app.di

import analytics.AnalyticsTracker
import app.userevents.NextPageLoader
import belvolix.BelvoLixMapper
import belvolix.BelvoLixPresenter
import belvolix.BelvoLixState
import belvolix.BelvoLixView
import logging.Logger2
import vr.a_2
import yr.d_2

object FactoryBelvoLixDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Only two positional parameters are read: index 0 as BelvoLixView and index 1 as
        // BelvoLixState. The mapper, logger, tracker and page loader come from the scope by
        // type.
        val view: BelvoLixView = params.a(0, BelvoLixView::class)
        @Suppress("LocalVariableName")
        val `$this$factory` = scope
        return BelvoLixPresenter(
            view = view,
            state = params.a(1, BelvoLixState::class),
            mapper = `$this$factory`.a(null, BelvoLixMapper::class, null),
            logger = `$this$factory`.a(null, Logger2::class, null),
            analyticsTracker = `$this$factory`.a(null, AnalyticsTracker::class, null),
            nextPageLoader = `$this$factory`.a(null, NextPageLoader::class, null),
        )
    }
}
