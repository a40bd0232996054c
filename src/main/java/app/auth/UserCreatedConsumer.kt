/*
 * Handles a successful createUser response: stores the returned user through AuthManager.saveUser,
 * which records its id, logs that id, and then releases the Firebase token the request was made
 * with to the login callback.
 */
package app.auth

import app.auth.AuthManager.AuthListener
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Consumer

internal class UserCreatedConsumer(
    private val manager: AuthManager,
    private val loginCallback: AuthListener,
    private val token: String
) : Consumer<NorlaliaResponse> {
    @Throws(Throwable::class)
    override fun accept(response: NorlaliaResponse) {
        val userRes = response.data.user
        manager.saveUser(userRes)
        val message = "Succeeded to create user. user = " + response.data.user.id
        manager.logger.logMessage("AuthManager", message)
        loginCallback.onToken(token)
    }
}
