package net.garvalor.norlalia.model.api

/**
 * Not Parcelable, unlike NorlaliaUserEvent, so it cannot go into a Parcel.
 */
data class NorlaliaUserRelationship(
  val requested_user_id: Int,
  val target_user_id: Int,
  val isBlocked: Boolean,
  val isMuted: Boolean
)
