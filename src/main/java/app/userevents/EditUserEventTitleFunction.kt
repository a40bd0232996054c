/*
 * Turns the auth token into the edit-title API call for the flatMap in ApiUserEventTitleEditor,
 * adding the id and title it was built with.
 */
package app.userevents

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class EditUserEventTitleFunction(val loader: ApiUserEventTitleEditor, val id: Int, val title: String) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(token: String): Single<NorlaliaResponse> {
        // Token, id and title go unchanged to editUserEventTitle.
        return loader.api.editUserEventTitle(token, id, title)
    }
}
