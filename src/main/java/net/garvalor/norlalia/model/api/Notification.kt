package net.garvalor.norlalia.model.api

/**
 * Holds one notification; the image and url may be absent.
 */
data class Notification(
  val id: Int,
  val imageUrl: String?,
  val title: String,
  val message: String,
  val url: String?,
  val createdAt: Int,
  val isPinned: Boolean,
)
