/*
 * Holds one work's data as a Serializable record and derives a comma-separated string of its color
 * codes.
 */
package net.garvalor.norlalia.domain.api

import java.io.Serializable

data class NorlaliaWork(
    var id: Int,
    var user: NorlaliaUser,
    var imageUrl: String,
    var shareUrl: String,
    var title: String,
    var text: String,
    var width: Int,
    var height: Int,
    var likeCount: Int,
    var isLike: Boolean,
    var createdAt: Int,
    var colorCodes: List<ColorCode>,
    var idStr: String,
    var screenName: String
) : Serializable {
    val colors: String
        get() {
            // Rebuilt on every read; an empty list gives an empty string, with no trailing comma.
            return colorCodes
                .map { colorCode -> colorCode.color }
                .joinToString(",")
        }
}
