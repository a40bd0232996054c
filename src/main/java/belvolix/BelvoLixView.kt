/*
 * Callbacks for the screen: a reload request, and a click on an event that also passes its image
 * and title views.
 */
package belvolix

import android.widget.TextView
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.viewcommon.view.DotImageView

interface BelvoLixView {

    fun onReload()

    fun onEventClick(event: NorlaliaUserEvent, eventImage: DotImageView, eventTitle: TextView)
}
