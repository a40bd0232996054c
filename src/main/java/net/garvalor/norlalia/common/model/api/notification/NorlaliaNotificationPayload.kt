/*
 * Notification content in which the image and target URLs may be null.
 */
package net.garvalor.norlalia.common.model.api.notification

data class NorlaliaNotificationPayload(
        val title: String,
        val body: String,
        val imageUrl: String?,
        val targetUrl: String?
)
