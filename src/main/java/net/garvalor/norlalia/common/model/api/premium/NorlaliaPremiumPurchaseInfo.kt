/*
 * Immutable pair of title and text strings, compared by value.
 */
package net.garvalor.norlalia.common.model.api.premium

data class NorlaliaPremiumPurchaseInfo(
    val title: String,
    val text: String
)
