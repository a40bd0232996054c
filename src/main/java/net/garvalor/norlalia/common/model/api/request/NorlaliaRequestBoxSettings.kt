/*
 * Immutable value of an open flag, text and incomplete-request count.
 */
package net.garvalor.norlalia.common.model.api.request

data class NorlaliaRequestBoxSettings(
    val isOpened: Boolean,
    val text: String,
    val numberOfIncompleteRequests: Int
)
