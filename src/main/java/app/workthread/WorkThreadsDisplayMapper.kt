/*
 * Maps a thread-list response to display data, following the same perPages rule that
 * WorkThreadsMapper uses to pick the request.
 */
package app.workthread

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class WorkThreadsDisplayMapper(val perPages: Int) : Function<NorlaliaResponse, WorkThreadsDisplayData> {

    override fun apply(response: NorlaliaResponse): WorkThreadsDisplayData {
        // With perPages 0 only work and workThreads are read, while with perPages 20 the parent
        // workThread and isReachedMaxThreadCount are read as well.
        return WorkThreadsDisplayData(
            response.data.work,
            if (perPages > 0) response.data.workThread else null,
            response.data.workThreads,
            if (perPages > 0) response.data.isReachedMaxThreadCount else false
        )
    }

}
