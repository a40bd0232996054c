/*
 * Models link targets as a sealed hierarchy, so a when over them can be exhaustive: objects mark
 * fixed destinations, and data classes carry the ids or values a target needs.
 */
package net.garvalor.norlalia.model

import android.net.Uri

sealed class NorlaliaUrl {
    object NoMatch : NorlaliaUrl()
    object Warnings : NorlaliaUrl()
    object Support : NorlaliaUrl()
    data class Work(val workId: Int) : NorlaliaUrl()
    data class WorkThread(val workId: Int, val parentThreadId: Int) : NorlaliaUrl()
    data class User(val userId: Int) : NorlaliaUrl()
    data class UserEvent(val userEventId: Int) : NorlaliaUrl()
    /**
     * battleTag may be null, so only the id is required.
     */
    data class TortaNor(val tortaNorId: Int, val battleTag: String?) : NorlaliaUrl()
    data class External(val uri: Uri) : NorlaliaUrl()
    data class Draw(val tag: String?) : NorlaliaUrl()
    object RequestBoxRequests : NorlaliaUrl()
    object RequestBoxSettings : NorlaliaUrl()
}
