package app.follow.event

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

/**
 * Posted on the event bus when the signed-in user follows or unfollows a user; carries that user.
 */
data class FollowEvent(val user: NorlaliaUser)
