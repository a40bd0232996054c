/*
 * A single on/off setting, identified by key, with a display title.
 */
package net.garvalor.norlalia.common.model.api.user

data class NorlaliaUserSetting(
    val key: String,
    val displayTitle: String,
    val isEnabled: Boolean,
)
