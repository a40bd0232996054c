/*
 * Callback contract that receives a clicked user event together with its avatar view and title
 * view.
 */
package app.userevent.list

import android.widget.TextView
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.viewcommon.view.DotImageView

interface UserEventClickListener {
    fun onUserEventClicked(event: NorlaliaUserEvent, dotImageView: DotImageView, titleView: TextView)
}
