package support

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

/** A like or unlike answers with the updated thread. */
object FilteredWorkThreadsResponseMapper : Function<NorlaliaResponse, NorlaliaWorkThread> {
    override fun apply(response: NorlaliaResponse): NorlaliaWorkThread = response.data.workThread
}
