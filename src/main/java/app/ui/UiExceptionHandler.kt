/*
 * Installs itself under the CoroutineExceptionHandler key so a coroutine context containing it
 * logs uncaught exceptions as warnings instead of passing them on.
 */
package app.ui

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UiExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler, KoinComponent {

    /**
     * Resolved lazily from Koin on first exception.
     */
    private val logger: Logger by inject()

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logger.logWarning("UICoroutineExceptionHandler", exception)
    }
}
