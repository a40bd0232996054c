/*
 * Holds a notification's text, with an optional image URL and target URL.
 */
package net.garvalor.norlalia.model

data class NotificationPayload(
    val title: String,
    val body: String,
    val imageUrl: String?,
    val targetUrl: String?,
)
