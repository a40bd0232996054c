/*
 * Immutable value holding an id, sending user, text, completion flag and integer creation time.
 */
package net.garvalor.norlalia.common.model.api.request

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

data class NorlaliaRequest(
    val id: Int,
    val sentUser: NorlaliaUser,
    val text: String,
    val isCompleted: Boolean,
    val createdAt: Int
)
