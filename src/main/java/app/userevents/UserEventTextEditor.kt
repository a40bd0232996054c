package app.userevents

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

interface UserEventTextEditor {
    /**
     * ApiUserEventTextEditor implements this; text may be null and is forwarded unchanged.
     */
    fun editUserEventText(id: Int, text: String?): Single<NorlaliaUserEvent>
}
