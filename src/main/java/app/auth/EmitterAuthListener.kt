/*
 * Bridges AuthManager listener calls to an RxJava SingleEmitter and drops any result that arrives
 * after the subscriber has disposed.
 */
package app.auth

import app.auth.AuthManager.AuthListener
import io.reactivex.rxjava3.core.SingleEmitter

internal class EmitterAuthListener(private val emitter: SingleEmitter<String>) : AuthListener {
    override fun onError(message: String) {
        if (!emitter.isDisposed) {
            emitter.onError(RuntimeException(message))
        }
    }

    override fun onToken(token: String) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(token)
        }
    }
}
