/*
 * Closed set of link targets: data classes carry the ids they need, External keeps a raw url
 * string, and singleton objects cover targets with no parameters, including NoMatch.
 */
package net.garvalor.norlalia.common.model.application

sealed class NorlaliaUrl {
  data class Work(val workId: Int) : NorlaliaUrl()
  data class Note(val noteId: Int) : NorlaliaUrl()
  data class User(val userId: Int) : NorlaliaUrl()
  /**
   * battleTag is nullable, so this target may carry only the id.
   */
  data class TortaNor(val tortaNorId: Int, val battleTag: String?) : NorlaliaUrl()
  data class UserEvent(val userEventId: Int) : NorlaliaUrl()
  data class WorkLikeUsers(val workId: Int) : NorlaliaUrl()
  data class WorkRepictUsers(val workId: Int) : NorlaliaUrl()
  data class WorkThread(val workId: Int, val parentThreadId: Int) : NorlaliaUrl()
  data class External(val url: String) : NorlaliaUrl()
  object Warnings : NorlaliaUrl()
  object RequestBoxRequests : NorlaliaUrl()
  object RequestBoxSettings : NorlaliaUrl()
  object NoMatch : NorlaliaUrl()
}
