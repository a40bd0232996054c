package app.di

import analytics.AnalyticsTracker
import app.settings.ResourceProvider
import app.userevents.CategoryPageLoader
import app.userevents.KeywordLoader
import app.userevents.TaggedLoader
import app.peltavan.EditUserEventPresenter
import app.peltavan.EditUserEventView
import app.peltavan.EditUserEventViewModel
import logging.Logger2
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import vr.a_2
import yr.d_2

object FactoryUserEventDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Callers pass three positional parameters in this order: the view, an
        // EditUserEventViewModel, then a NorlaliaUserEvent. Index and type must both match.
        val view: EditUserEventView = params.a(0, EditUserEventView::class)
        @Suppress("LocalVariableName")
        val `$this$factory` = scope
        // The remaining dependencies come from the scope by type, with no qualifier.
        return EditUserEventPresenter(
            view = view,
            state = params.a(1, EditUserEventViewModel::class),
            event = params.a(2, NorlaliaUserEvent::class),
            analyticsTracker = `$this$factory`.a(null, AnalyticsTracker::class, null),
            logger = `$this$factory`.a(null, Logger2::class, null),
            resources = `$this$factory`.a(null, ResourceProvider::class, null),
            keywordLoader = `$this$factory`.a(null, KeywordLoader::class, null),
            taggedLoader = `$this$factory`.a(null, TaggedLoader::class, null),
            categoryLoader = `$this$factory`.a(null, CategoryPageLoader::class, null),
        )
    }
}
