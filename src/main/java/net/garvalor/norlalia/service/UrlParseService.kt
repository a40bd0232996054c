package net.garvalor.norlalia.service

import net.garvalor.norlalia.model.NorlaliaUrl

interface UrlParseService {
    /**
     * Maps a link string to a NorlaliaUrl; null yields NoMatch.
     */
    fun execute(url: String?): NorlaliaUrl
}
