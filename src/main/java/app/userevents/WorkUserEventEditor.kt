package app.userevents

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

interface WorkUserEventEditor {
    /**
     * ApiWorkUserEventEditor implements this, and the response is mapped to the edited work.
     */
    fun editWorkUserEvent(workId: Int): Single<NorlaliaWork>
}
