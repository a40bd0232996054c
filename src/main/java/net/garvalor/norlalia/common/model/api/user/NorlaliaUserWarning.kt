/*
 * Describes a warning tied to a work; all fields default to zero or empty.
 */
package net.garvalor.norlalia.common.model.api.user

data class NorlaliaUserWarning(
    val id: Int = 0,
    val workId: Int = 0,
    val warningType: Int = 0,
    val reason: String = "",
    val createdAt: Int = 0,
    val workTitle: String = "",
    val workImageUrl: String = ""
)
