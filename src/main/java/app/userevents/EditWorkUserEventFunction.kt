package app.userevents

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class EditWorkUserEventFunction(val loader: ApiWorkUserEventEditor, val workId: Int) : Function<String, Single<NorlaliaResponse>> {
    val userEventId: Int = 0
    override fun apply(token: String): Single<NorlaliaResponse> {
        // userEventId is fixed at 0, so every call sends zero along with workId.
        return loader.api.editWorkUserEvent(token, workId, userEventId)
    }
}
