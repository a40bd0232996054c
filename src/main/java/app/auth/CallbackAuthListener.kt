/*
 * Adapts an AuthStateListener to AuthListener, forwarding tokens and reporting every error with
 * networkError set to true.
 */
package app.auth

import app.auth.AuthManager.AuthListener
import app.auth.AuthManager.AuthStateListener

class CallbackAuthListener(private val listener: AuthStateListener) : AuthListener {
    override fun onError(message: String) {
        listener.onError(message, true)
    }

    override fun onToken(token: String) {
        listener.onToken(token)
    }
}
