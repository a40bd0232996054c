/*
 * Turns a link string into a NorlaliaUrl by matching its host and path against a fixed table of
 * routes in UriMatcher. A matched route yields a typed destination carrying ids parsed from path
 * segments and, for some routes, an optional tag query parameter. Anything else becomes External
 * when URLUtil accepts it as a URL, or NoMatch otherwise. A new matcher is built on each call, so
 * no state is shared between calls.
 */
package net.garvalor.norlalia.service

import android.content.UriMatcher
import android.net.Uri
import android.webkit.URLUtil
import net.garvalor.norlalia.model.NorlaliaUrl

class UrlParseServiceImpl : UrlParseService {
    companion object {
        private const val HOST = "norlalia.net"

        /**
         * Each route gets a distinct code that the when in execute dispatches on, and none may
         * equal UriMatcher.NO_MATCH, which signals a miss.
         */
        private const val CODE_WORK = 1
        private const val CODE_USER = 2
        private const val CODE_USER_EVENT = 3
        private const val CODE_OFFICIAL_EVENT = 4
        private const val CODE_WORK_THREAD = 5
        private const val CODE_WARNINGS = 6
        private const val CODE_SUPPORT = 7
        private const val CODE_DRAW = 8
        private const val CODE_REQUESTS = 9
        private const val CODE_REQUEST_BOX_SETTINGS = 10
    }

    override fun execute(url: String?): NorlaliaUrl {
        if (url == null) return NorlaliaUrl.NoMatch

        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        // In these patterns # matches a segment of digits only, so a non-numeric id such as
        // works/abc falls through to the else branch.
        matcher.addURI(HOST, "works/#", CODE_WORK)
        matcher.addURI(HOST, "users/#", CODE_USER)
        matcher.addURI(HOST, "userEvents/#", CODE_USER_EVENT)
        matcher.addURI(HOST, "jalneRel/#", CODE_OFFICIAL_EVENT)
        // The event page and its draw page share one code, so the id is read at index 1, not last:
        // jalneRel/12/draw gives 12.
        matcher.addURI(HOST, "jalneRel/#/draw", CODE_OFFICIAL_EVENT)
        matcher.addURI(HOST, "works/#/threads/#", CODE_WORK_THREAD)
        matcher.addURI(HOST, "warnings", CODE_WARNINGS)
        matcher.addURI(HOST, "support", CODE_SUPPORT)
        matcher.addURI(HOST, "draw", CODE_DRAW)
        matcher.addURI(HOST, "requests", CODE_REQUESTS)
        matcher.addURI(HOST, "request_box_settings", CODE_REQUEST_BOX_SETTINGS)

        val uri = Uri.parse(url)
        return when (matcher.match(uri)) {
            CODE_WORK -> NorlaliaUrl.Work(uri.pathSegments.last().toInt())
            CODE_USER -> NorlaliaUrl.User(uri.pathSegments.last().toInt())
            CODE_USER_EVENT -> NorlaliaUrl.UserEvent(uri.pathSegments.last().toInt())
            CODE_OFFICIAL_EVENT -> NorlaliaUrl.TortaNor(uri.pathSegments[1].toInt(), uri.getQueryParameter("tag"))
            // Segments are works, id, threads, id, so works/5/threads/9 gives WorkThread(5, 9).
            CODE_WORK_THREAD -> NorlaliaUrl.WorkThread(uri.pathSegments[1].toInt(), uri.pathSegments[3].toInt())
            CODE_WARNINGS -> NorlaliaUrl.Warnings
            CODE_SUPPORT -> NorlaliaUrl.Support
            CODE_DRAW -> NorlaliaUrl.Draw(uri.getQueryParameter("tag"))
            CODE_REQUESTS -> NorlaliaUrl.RequestBoxRequests
            CODE_REQUEST_BOX_SETTINGS -> NorlaliaUrl.RequestBoxSettings
            else -> if (URLUtil.isValidUrl(url)) NorlaliaUrl.External(Uri.parse(url)) else NorlaliaUrl.NoMatch
        }
    }
}
