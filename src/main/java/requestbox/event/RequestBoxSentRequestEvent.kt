/*
 * Holds a single user id as an immutable value with generated equality and copy.
 */
package requestbox.event

data class RequestBoxSentRequestEvent(
    val userId: Int,
)
