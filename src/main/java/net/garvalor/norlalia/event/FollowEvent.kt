/*
 * Wraps one user in a var field, which holders may reassign after construction.
 */
package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.api.NorlaliaUser

data class FollowEvent(var user: NorlaliaUser)
