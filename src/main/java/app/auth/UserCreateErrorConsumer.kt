/*
 * Handles a failed createUser call: logs the error under the AuthManager tag and passes its
 * message, or a default when it has none, to the login callback.
 */
package app.auth

import app.auth.AuthManager.AuthListener
import io.reactivex.rxjava3.functions.Consumer

internal class UserCreateErrorConsumer(
    private val manager: AuthManager,
    private val loginCallback: AuthListener
) : Consumer<Throwable> {
    @Throws(Throwable::class)
    override fun accept(throwable: Throwable) {
        manager.logger.logError("AuthManager", throwable)
        val message: String? = throwable.message
        loginCallback.onError(if ((message != null)) message else "Failed to create user")
    }
}
