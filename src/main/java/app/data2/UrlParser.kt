package app.data2

import net.garvalor.norlalia.common.model.application.NorlaliaUrl

/**
 * Turns a url string into a NorlaliaUrl.
 */
interface UrlParser {
    fun parse(url: String): NorlaliaUrl
}
