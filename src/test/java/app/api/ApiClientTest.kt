/*
 * Runs the app's NorlaliaApi client against AppServer under Robolectric. One test creates a user,
 * uploads 25 PNG works, then follows nextUrl and checks that the second page shares no work with
 * the first. The other checks that the error for an unknown token maps to
 * DomainExceptionType.Unauthorized. setUp takes the client from Koin's GlobalContext, so a Koin
 * context must already exist by then.
 */
package app.api

import org.robolectric.RuntimeEnvironment
import android.content.Context
import net.garvalor.norlalia.common.model.application.DomainExceptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer

/** The app's API client against the local API server: reading pages and mapping errors. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @get:Rule val appServer = AppServer()
    private lateinit var api: NorlaliaApi

    @Before
    fun setUp() {
        // The client as the app's Koin builds it (app/di/ApiClientDefinition), for that endpoint.
        api = GlobalContext.get().get()
    }

    @Test
    fun createdUserReadsWorksPageByPage() {
        val user = api.createUser("token-a").blockingGet().data.user
        assertTrue(user.id > 0)
        // More works than one page holds, posted the way the app uploads them.
        val png = java.io.ByteArrayOutputStream().also {
            // A 4x4 ARGB image, encoded as PNG with the JDK's ImageIO, serves as the bytes of
            // every work.
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray()
        repeat(25) { i ->
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", "work $i")
                .addFormDataPart("image", "w.png", png.toRequestBody("image/png".toMediaType()))
                .build()
            // blockingAwait makes each upload finish before the next one starts and before the
            // first page is read.
            api.uploadWork(body, "token-a").blockingAwait()
        }
        val first = api.getWorks("token-a").blockingGet().data
        assertTrue(first.works.isNotEmpty())
        val next = first.nextUrl
        assertNotNull(next)
        // The next page is fetched by its full URL, with the same token.
        val second = api.getUrl("token-a", next!!).blockingGet().data
        // No work id from the second page may appear on the first, so the two pages do not
        // overlap.
        assertTrue(second.works.none { w -> first.works.any { it.id == w.id } })
    }

    @Test
    fun unknownTokenIsMappedToUnauthorized() {
        // runCatching catches the exception that blockingGet rethrows. A null here would mean the
        // call succeeded.
        val error = runCatching { api.getUser("no-such-token", 1).blockingGet() }.exceptionOrNull()
        assertNotNull(error)
        assertTrue(error!!.toDomainException().type is DomainExceptionType.Unauthorized)
    }
}
