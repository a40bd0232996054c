package support

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

/** Deleting a thread answers with its work, whose thread count has changed. */
object ThreadRepliesResponseMapper : Function<NorlaliaResponse, NorlaliaWork> {
    override fun apply(response: NorlaliaResponse): NorlaliaWork = response.data.work
}
