/*
 * Turns a URL string into a NorlaliaUrl variant. A UriMatcher maps norlalia.net paths to integer
 * codes, and the when on that code picks the variant and reads the ids from path segments.
 * Anything unmatched becomes External if URLUtil accepts the string, and NoMatch otherwise.
 */
package app.data2

import android.content.UriMatcher
import android.net.Uri
import android.webkit.URLUtil
import net.garvalor.norlalia.common.model.application.NorlaliaUrl

class NorlaliaUrlParser : ShareUrlFactory {
    /**
     * The matcher is built fresh on every call, so calls share no state.
     */
    override fun create(url: String): NorlaliaUrl {
        // "#" only matches a segment of digits, so the toInt calls below always read numeric text.
        // Only the norlalia.net host is matched.
        val pattern = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("norlalia.net", "works/#", 1)
            addURI("norlalia.net", "works/#/likeUsers", 2)
            addURI("norlalia.net", "works/#/repictUsers", 10)
            addURI("norlalia.net", "users/#", 3)
            addURI("norlalia.net", "userEvents/#", 4)
            addURI("norlalia.net", "jalneRel/#", 5)
            // Both jalneRel forms share code 5, so the id is at segment 1 whether or not /draw
            // follows it.
            addURI("norlalia.net", "jalneRel/#/draw", 5)
            addURI("norlalia.net", "works/#/threads/#", 6)
            addURI("norlalia.net", "warnings", 7)
            addURI("norlalia.net", "requests", 8)
            addURI("norlalia.net", "request_box_settings", 9)
            addURI("norlalia.net", "notes/#", 11)
        }
        val uri = Uri.parse(url)
        return when (pattern.match(uri)) {
            1 -> NorlaliaUrl.Work(uri.pathSegments.last().toInt())
            2 -> NorlaliaUrl.WorkLikeUsers(uri.pathSegments[1].toInt())
            3 -> NorlaliaUrl.User(uri.pathSegments.last().toInt())
            4 -> NorlaliaUrl.UserEvent(uri.pathSegments.last().toInt())
            // The tag query parameter may be absent, and then getQueryParameter gives null.
            5 -> NorlaliaUrl.TortaNor(uri.pathSegments[1].toInt(), uri.getQueryParameter("tag"))
            6 -> NorlaliaUrl.WorkThread(uri.pathSegments[1].toInt(), uri.pathSegments[3].toInt())
            7 -> NorlaliaUrl.Warnings
            8 -> NorlaliaUrl.RequestBoxRequests
            9 -> NorlaliaUrl.RequestBoxSettings
            10 -> NorlaliaUrl.WorkRepictUsers(uri.pathSegments[1].toInt())
            11 -> NorlaliaUrl.Note(uri.pathSegments.last().toInt())
            else -> if (URLUtil.isValidUrl(url)) NorlaliaUrl.External(url) else NorlaliaUrl.NoMatch
        }
    }
}
