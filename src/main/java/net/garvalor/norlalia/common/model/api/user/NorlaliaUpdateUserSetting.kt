/*
 * Pairs a setting key with a flag for whether it is on.
 */
package net.garvalor.norlalia.common.model.api.user

data class NorlaliaUpdateUserSetting(
    val key: String,
    val isEnabled: Boolean
)
