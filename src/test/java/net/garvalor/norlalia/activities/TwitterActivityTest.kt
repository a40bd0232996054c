package net.garvalor.norlalia.activities

import android.widget.ListView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.sun.net.httpserver.HttpServer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.apis.clients.APIClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin.waitUntil
import java.net.InetSocketAddress

/** The tweet list: the newest tweets are fetched from the offline app's API and shown two to a row. */
@RunWith(RobolectricTestRunner::class)
class TwitterActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun tweetsAreListedTwoToARow() {
        val app = RuntimeEnvironment.getApplication()
        try { Picasso.setSingletonInstance(Picasso.Builder(app).build()) } catch (e: IllegalStateException) { }
        // the offline app's API as this machine serves it: three tweets with a picture each
        fun tweet(i: Int) = """{"id_str":"$i","user":{"name":"user$i","screen_name":"u$i","profile_image_url_https":"http://127.0.0.1/p$i.png"},"entities":{"media":[{"media_url_https":"http://127.0.0.1/m$i.png"}]}}"""
        val queries = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/tweets") { ex ->
                val query = ex.requestURI.query.also { synchronized(queries) { queries += it } }
                // the page after the oldest tweet is empty
                val body = (if ("max_id" in query) """{"statuses":[]}""" else """{"statuses":[${tweet(3)},${tweet(2)},${tweet(1)}]}""").toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            APIClient.getInstance().setupClient("http://127.0.0.1:${server.address.port}")
            val activity = Robolectric.buildActivity(TwitterActivity::class.java).setup().get()
            val list = activity.findViewById<ListView>(R.id.list_tweet)!!
            // the first page fills the list; its end in view asks for the page after the oldest tweet
            waitUntil { activity.endReached }

            assertEquals(listOf("count=50", "count=50&max_id=1"), synchronized(queries) { queries.toList() })
            assertEquals(2, activity.adapter.count)
            val row = activity.adapter.getView(1, null, list)
            assertEquals("user1", row.findViewById<TextView>(R.id.name1)!!.text.toString())
            assertEquals("1", activity.maxId)
        } finally {
            server.stop(0)
            APIClient.getInstance().resetClient()
        }
    }

    @Test
    fun firstPageWithoutTweetsShowsAnEmptyList() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // the offline app's API with no tweets to list
            createContext("/tweets") { ex ->
                val body = """{"statuses":[]}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            APIClient.getInstance().setupClient("http://127.0.0.1:${server.address.port}")
            val activity = Robolectric.buildActivity(TwitterActivity::class.java).setup().get()
            waitUntil { activity.endReached }
            assertEquals(0, activity.adapter.count)
        } finally {
            server.stop(0)
            APIClient.getInstance().resetClient()
        }
    }
}
