/*
 * Pairs a list of users with a count that is stored separately.
 */
package net.garvalor.norlalia.common.model.api.user

data class NorlaliaFollowingUsersInfo(
    val users: List<NorlaliaUser>,
    val count: Int
)
