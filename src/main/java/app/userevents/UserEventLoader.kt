package app.userevents

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

interface UserEventLoader {
    /**
     * ApiUserEventLoader implements this by fetching with the auth token and id.
     */
    fun loadUserEvent(id: Int): Single<NorlaliaUserEvent>
}
