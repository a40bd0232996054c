/*
 * Starts a session as soon as it is constructed. It records the elapsed-realtime start, increments
 * the shared sequence number, picks an id, stores the new session info in the shared state and
 * saves it on a coroutine.
 */
package sessions

import app.session.Installations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SessionInitiator(
    private val timeProvider: TimeProvider,
    private val coroutineContext: CoroutineContext,
    private val sessionRepository: SessionRepository,
    private val installations: Installations,
    private val state: SessionState,
) {

    var startTime: Long = 0

    /**
     * This runs before backgroundObserver below is created, because property initializers and init
     * blocks run in declaration order.
     */
    init {
        startTime = timeProvider.getElapsedRealtime()
        initiateSession()
    }

    private val backgroundObserver: BackgroundObserver = BackgroundObserver(this)

    /**
     * セッション開始処理
     */
    fun initiateSession() {
        // The number is incremented before the check, so the first session id is used only when it
        // becomes 0, for example when it starts at -1; starting from 0 it becomes 1 and a new id
        // is generated.
        val sessionId = if (++state.sequenceNumber == 0) {
            state.firstSessionId
        } else {
            state.generateSessionId()
        }
        val firstSessionId = state.firstSessionId
        val sequenceNumber = state.sequenceNumber
        val sessionStartTimeMillis = state.timeProvider.getCurrentTimeMillis()
        val sessionInfo = CollectorAdapter(
            sessionId,
            firstSessionId,
            sequenceNumber,
            sessionStartTimeMillis
        )
        state.currentSession = sessionInfo
        // Each call makes a new scope and does not wait for the save, so currentSession is already
        // set before it is persisted.
        CoroutineScope(coroutineContext).launch {
            sessionRepository.saveSession(sessionInfo)
        }
    }
}
