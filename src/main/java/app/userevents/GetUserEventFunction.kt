package app.userevents

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class GetUserEventFunction(val loader: ApiUserEventLoader, val id: Int) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(token: String): Single<NorlaliaResponse> {
        // Token and id go unchanged to getUserEvent on the loader's API.
        return loader.api.getUserEvent(token, id)
    }
}
