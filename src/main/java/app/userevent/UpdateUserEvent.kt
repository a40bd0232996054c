package app.userevent

/**
 * Edited title, tag and text for the user event with this id.
 */
data class UpdateUserEvent(
    val userEventId: Int,
    val newTitle: String,
    val newTag: String,
    val newText: String,
)
