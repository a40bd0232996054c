/*
 * Immutable holder for a request box's open flag, text and incomplete-request count.
 */
package net.garvalor.norlalia.model.api

data class RequestBoxSettings(
    val isOpened: Boolean,
    val text: String,
    val numberOfIncompleteRequests: Int
)
