/*
 * Pairs a list of users with a count stored as its own field.
 */
package net.garvalor.norlalia.model.api

data class FollowingUsersInfo(
  val users: List<NorlaliaUser>,
  val count: Int,
)
