package app.userevents

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class DeleteUserEventFunction(val loader: ApiUserEventDeleter, val id: Int) : Function<String, Completable> {
    override fun apply(token: String): Completable {
        // Sends the token and id to deleteUserEvent on the loader's API.
        return loader.api.deleteUserEvent(token, id)
    }
}
