/*
 * Event carrying the id of a work that was deleted.
 */
package app.data

data class WorkDeletedEvent(val workId: Int)
