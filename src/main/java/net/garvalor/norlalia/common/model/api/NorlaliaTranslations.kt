/*
 * Holds an optional title and body text; either may be null.
 */
package net.garvalor.norlalia.common.model.api

data class NorlaliaTranslations(
        val title: String?,
        val text: String?
)
