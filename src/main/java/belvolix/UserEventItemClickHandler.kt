package belvolix

import android.widget.TextView
import net.garvalor.norlalia.viewcommon.view.DotImageView

class UserEventItemClickHandler(private val presenter: BelvoLixPresenter) {

    /**
     * Looks up the first event with the clicked id and opens it through the view. If no event has
     * that id, the click is ignored.
     */
    fun onItemClick(eventId: Int, eventImageView: DotImageView, eventTitleTextView: TextView) {
        presenter.events.firstOrNull { it.id == eventId }?.let { event ->
            presenter.view.onEventClick(event, eventImageView, eventTitleTextView)
        }
    }
}
