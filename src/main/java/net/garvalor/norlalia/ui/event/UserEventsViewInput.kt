/*
 * Lets the events screen open an event's detail, handing over the tapped row's image and text
 * views.
 */
package net.garvalor.norlalia.ui.event

import android.widget.TextView

import net.garvalor.norlalia.component.DotImageView
import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface UserEventsViewInput {
    fun navigateToEventDetail(
            event: NorlaliaUserEvent,
            imageView: DotImageView,
            textView: TextView
    )
}
