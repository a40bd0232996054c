package app.userevents

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class EditUserEventTagFunction(val loader: ApiUserEventTagEditor, val id: Int, val tag: String?) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(token: String): Single<NorlaliaResponse> {
        // tag may be null and is passed to editUserEventTag unchanged.
        return loader.api.editUserEventTag(token, id, tag.orEmpty())
    }
}
