/*
 * Navigation actions the presenter triggers, with the clicked item's image and title views passed
 * along with the event.
 */
package net.garvalor.norlalia.ui.event.belvolix

import android.widget.TextView
import net.garvalor.norlalia.component.DotImageView
import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface BelvoLixViewInput {
    fun navigateToCreateEvent()
    fun navigateToEventDetail(event: NorlaliaUserEvent, eventImageView: DotImageView, eventTitleTextView: TextView)
}
