/*
 * Records a searched work title and when it was last searched; id may be null.
 */
package net.garvalor.norlalia.model

import java.util.Date

data class SearchWorkTitleHistory(
    val id : Int?,
    var title : String,
    var lastSearchedAt : Date
)
