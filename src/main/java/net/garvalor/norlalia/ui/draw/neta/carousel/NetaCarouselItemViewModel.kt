/*
 * Turns three kinds of API model into one flat carousel item record. Each convert overload sets
 * the item type, a bracketed section title read from string resources and a button label. Each one
 * picks which other fields to fill, and any field it leaves out stays an empty string.
 */
package net.garvalor.norlalia.ui.draw.neta.carousel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.model.api.Odai
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.service.AndroidResourceService

data class NetaCarouselItemViewModel(
    val id: Int = 0,
    val type: NetaCarouselType = NetaCarouselType.NONE,
    val imageUrl: String = "",
    val sectionTitle: String = "",
    val title: String = "",
    val tag: String = "",
    val period: String = "",
    val buttonTitle: String = ""
) {
    companion object {
        fun convert(resourceService: AndroidResourceService, tortaNor: TortaNor) = NetaCarouselItemViewModel(
            tortaNor.id, NetaCarouselType.OFFICIAL_EVENT, tortaNor.imageUrl,
            "[${resourceService.getString(R.string.official_events)}]",
            tortaNor.title, tortaNor.tag,
            if (tortaNor.startAt > 0 && tortaNor.endAt > 0) {
                // The start and end values are seconds, so they are multiplied by 1000 for Date.
                // Both must be positive, otherwise the period is empty. The text is "start ~ end"
                // in month/day form, using the default time zone.
                SimpleDateFormat("MM/dd", Locale.US).format(Date(tortaNor.startAt * 1000L)) + " ~ " +
                SimpleDateFormat("MM/dd", Locale.US).format(Date(tortaNor.endAt * 1000L))
            } else {
                ""
            },
            resourceService.getString(R.string.join)
        )

        /**
         * Odai items take a fixed image URL instead of one from the model, and they never show a
         * period.
         */
        fun convert(resourceService: AndroidResourceService, odai: Odai) = NetaCarouselItemViewModel(
            odai.id, NetaCarouselType.ODAI, "https://storage.googleapis.com/norlalia-images/app/odai.png",
            "[${resourceService.getString(R.string.themes)}]",
            odai.title, odai.tag,
            "",
            resourceService.getString(R.string.join)
        )

        /**
         * User events leave tag and period empty and use the view_event label instead of join.
         */
        fun convert(resourceService: AndroidResourceService, userEvent: NorlaliaUserEvent) = NetaCarouselItemViewModel(
            userEvent.id, NetaCarouselType.USER_EVENT, userEvent.imageUrl,
            "[${resourceService.getString(R.string.user_events)}]",
            userEvent.title, "", "",
            resourceService.getString(R.string.view_event)
        )
    }
}
