package app.userevents

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

interface UserEventTitleEditor {
    /**
     * ApiUserEventTitleEditor implements this by sending the title with the token.
     */
    fun editUserEventTitle(id: Int, title: String): Single<NorlaliaUserEvent>
}
