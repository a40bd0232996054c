/*
 * A searched work title paired with the time it was last searched.
 */
package net.garvalor.norlalia.service.localdata

import java.util.Date

data class SearchWorkTitleHistory(
        val id: Int?,
        var title: String,
        var lastSearchedAt: Date
)
