/*
 * Immutable notification record holding display images, recent users, title, message, target URL
 * and an integer creation time.
 */
package net.garvalor.norlalia.common.model.api.notification

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

data class NorlaliaNotification(
        val iconImageUrl: String,
        val imageUrl: String,
        val recentUsers: List<NorlaliaUser>,
        val title: String,
        val message: String,
        val url: String,
        val createdAt: Int
)
