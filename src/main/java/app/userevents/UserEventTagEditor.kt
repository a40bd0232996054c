package app.userevents

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

interface UserEventTagEditor {
    /**
     * tag may be null; ApiUserEventTagEditor passes it through to editUserEventTag.
     */
    fun editUserEventTag(id: Int, tag: String?): Single<NorlaliaUserEvent>
}
