package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.api.NorlaliaUser

/**
 * Carries one user as a read-only value, and equality compares that user.
 */
data class UpdateProfileEvent(val user: NorlaliaUser)
