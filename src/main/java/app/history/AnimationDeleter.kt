package app.history

/**
 * Removes a stored animation by its id.
 */
interface AnimationDeleter {
  fun deleteAnimation(id: Int)
}
