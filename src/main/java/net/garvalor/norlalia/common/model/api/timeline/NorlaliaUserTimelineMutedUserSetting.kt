/*
 * Pairs a muted user with two independent mute flags, isMutedNote and isMutedRepict.
 */
package net.garvalor.norlalia.common.model.api.timeline

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

data class NorlaliaUserTimelineMutedUserSetting(
        val mutedUser: NorlaliaUser,
        val isMutedNote: Boolean,
        val isMutedRepict: Boolean
)
