package app.peltavan

import yg.c_2
import yp.b_2
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import app.userevent.UserEventUpdate

public class UserEventSavedHandler(private val presenter: EditUserEventPresenter) : c_2<NorlaliaUserEvent> {
    override fun accept(it: NorlaliaUserEvent) {
        // The update is posted before finish, so it goes out while the screen is still open.
        b_2.b().e(UserEventUpdate(it.id, it.title, it.tag, it.text))
        presenter.viewInput.finish()
    }
}
