/*
 * Wraps one template canvas event as an adapter item, copying its banner, period and button text
 * and filling in a fixed span size and view type.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import net.garvalor.norlalia.model.api.TemplateCanvasEvent
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * Only the five data fields vary per event; spanSize defaults to 3 and viewType to
 * TEMPLATE_CANVAS_EVENT.
 */
class TemplateCanvasEventViewModel(
    val templateCanvasEventId: Int,
    val bannerTitle: String,
    val period: String,
    val bannerImageUrl: String,
    val buttonTitle: String,
    override val spanSize: Int = 3,
    override val viewType: AdapterItemViewType = AdapterItemViewType.TEMPLATE_CANVAS_EVENT
) : AdapterItemViewModel {
    companion object {
        fun convert(
            templateCanvasEvent: TemplateCanvasEvent
        ): TemplateCanvasEventViewModel {
            // The id becomes templateCanvasEventId and the strings pass through unchanged, while
            // spanSize and viewType keep their defaults.
            return TemplateCanvasEventViewModel(
                templateCanvasEventId = templateCanvasEvent.id,
                bannerTitle = templateCanvasEvent.bannerTitle,
                period = templateCanvasEvent.period,
                bannerImageUrl = templateCanvasEvent.bannerImageUrl,
                buttonTitle = templateCanvasEvent.buttonTitle
            )
        }
    }
}
