package net.garvalor.norlalia.service.user.request

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaRequest

interface CompleteRequestService {
    /**
     * Emits the request as the server holds it after the change.
     */
    fun execute(requestId: Int): Single<NorlaliaRequest>
}
