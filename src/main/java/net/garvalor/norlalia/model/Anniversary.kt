/*
 * Immutable value holding anniversary state, counts and a profile image URL.
 */
package net.garvalor.norlalia.model

data class Anniversary(
    val isAnniversaryDay: Boolean,
    val profileImageUrl: String,
    val yearCount: Int,
    val untilDays: Int,
    val postedWorkCount: Int,
)
