/*
 * Immutable record of a request's sentUser, text and completion flag.
 */
package net.garvalor.norlalia.model.api

data class NorlaliaRequest(
    val id: Int,
    val sentUser: NorlaliaUser,
    val text: String,
    val isCompleted: Boolean,
    val createdAt: Int
)
