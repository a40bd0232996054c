/*
 * On a successful save, posts a UserEventUpdate with the returned event's id, title, tag and text
 * to the default EventBus, then closes the screen.
 */
package app.peltavan

import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import app.userevent.UserEventUpdate

public class UserEventSavedHandler(private val presenter: EditUserEventPresenter) : Consumer<NorlaliaUserEvent> {
    override fun accept(it: NorlaliaUserEvent) {
        EventBus.getDefault().post(UserEventUpdate(it.id, it.title, it.tag, it.text))
        presenter.viewInput.finish()
    }
}
