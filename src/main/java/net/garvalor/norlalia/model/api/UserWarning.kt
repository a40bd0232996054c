/*
 * Plain record of a warning's type, reason and timestamp, plus the id, title and image URL of its
 * work.
 */
package net.garvalor.norlalia.model.api

data class UserWarning(
    val id: Int = 0,
    val workId: Int = 0,
    val warningType: Int = 0,
    val reason: String = "",
    val createdAt: Int = 0,
    val workTitle: String = "",
    val workImageUrl: String = ""
)
