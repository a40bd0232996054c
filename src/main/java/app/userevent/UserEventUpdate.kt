/*
 * Holds a user event's id with its title, tag and text, compared by value as a data class.
 */
package app.userevent

data class UserEventUpdate(
    val userEventId: Int,
    val title: String,
    val tag: String,
    val text: String,
)
