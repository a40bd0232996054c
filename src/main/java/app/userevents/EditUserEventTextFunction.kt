package app.userevents

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class EditUserEventTextFunction(val loader: ApiUserEventTextEditor, val id: Int, val text: String?) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(token: String): Single<NorlaliaResponse> {
        // Token, id and a possibly null text go to editUserEventText.
        return loader.api.editUserEventText(token, id, text.orEmpty())
    }
}
