package support

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaData
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

/** Posting a thread answers with the new thread and its work. */
object ThreadSearchResponseMapper : Function<NorlaliaResponse, NorlaliaData> {
    override fun apply(response: NorlaliaResponse): NorlaliaData = response.data
}
