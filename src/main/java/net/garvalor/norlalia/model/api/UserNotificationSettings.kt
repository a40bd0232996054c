/*
 * Holds one user's notification switches, a general one plus one per kind, and two mutable Int
 * times.
 */
package net.garvalor.norlalia.model.api

/**
 * The var fields feed hashCode, so changing them moves an instance already stored in a hash set.
 */
data class UserNotificationSettings(
    val id: Int,
    val userId: Int,
    val isEnabledNotification: Boolean,
    val isEnabledSupportNotification: Boolean,
    val isEnabledThreadNotification: Boolean,
    val isEnabledAnnouncementNotification: Boolean,
    val isEnabledFollowNotification: Boolean,
    val isEnabledRequestNotification: Boolean,
    var updatedAt: Int,
    var createdAt: Int
)
