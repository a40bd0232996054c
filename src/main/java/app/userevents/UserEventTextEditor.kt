package app.userevents

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

interface UserEventTextEditor {
    /**
     * ApiUserEventTextEditor implements this; tag may be null and is forwarded unchanged.
     */
    fun editUserEventText(id: Int, tag: String?): Single<NorlaliaUserEvent>
}
