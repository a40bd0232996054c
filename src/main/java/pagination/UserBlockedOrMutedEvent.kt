/*
 * Immutable event value holding a single user id; equality compares that id.
 */
package pagination

data class UserBlockedOrMutedEvent(val userId: Int)
