/*
 * Wraps a list of user settings in a single data object.
 */
package net.garvalor.norlalia.common.model.api.timeline

import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSetting

data class NorlaliaSolsaBex(
        val settings: List<NorlaliaUserSetting>
)
