/*
 * Tests the Home tab's social sources against the local API server, taking each source from the
 * app's Koin graph after setUp signs in and keeps the user id in me. Each test seeds data through
 * NorlaliaApi and postWork, then reads it back through the sources with AppKoin.await, so results
 * are checked in the form the screens receive them. The authorPosts helper creates the "author"
 * user on first use and tags every post "sky", which the tag search relies on. Koin registers some
 * sources under a class name; those are fetched with named(...), and each loaded page is cast to
 * the data paired with the key of the next page.
 */
package app.pagedata

import analytics.NorlaliaSource
import android.content.Context
import android.os.Looper
import app.api.NorlaliaApi
import app.data.PagedSource
import app.data.PictureListLoader
import app.data.SearchTitlePagingSource
import app.data.TagPagedSource
import app.notes2.ChildNoteSource
import app.notes2.NoteCreatorApi
import app.notes2.NoteListSource
import app.workthread.WorkThreadsLoader
import app.workthread.WorkThreadsSearchLoader
import net.garvalor.norlalia.common.model.api.NorlaliaData
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope
import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paging.WorkRepictSource
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin.await
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork
import testsupport.AppKoin.signIn
import userblock.UserBlockPresenter
import userblock.UserBlockState

/**
 * The social sources as the app's Koin builds them for the Home tab's screens, signed in as the
 * app's own user, against the local API server: the follow timeline, the timeline settings and
 * muted users (SolsaBex), a note with its reply (AltaZa), likes and repicts on the work detail,
 * comments, and the title and tag searches.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSourcesTest {
    @get:Rule val appServer = AppServer()
    /**
     * A getter rather than a stored value, so the server is read when a test runs, after the rule
     * has set it up.
     */
    private val server get() = appServer.server
    private val koin get() = GlobalContext.get()
    private val api get() = koin.get<NorlaliaApi>()
    /**
     * Set by setUp before each test and passed to API calls as the signed-in user.
     */
    private lateinit var me: String

    @Before
    fun setUp() {
        me = signIn()
    }

    /** Another user "author" posts a work tagged "sky"; returns its id. */
    private fun authorPosts(title: String): Int {
        // userIdOf gives 0 for a name the server doesn't know, so the user is created on the first
        // call and reused after that.
        if (server.userIdOf("author") == 0) api.createUser("author").blockingGet()
        return postWork("author", title, "sky")
    }

    @Test
    fun timelineShowsWorksOfFollowedUsers() {
        authorPosts("sunset")
        api.followUser(me, server.userIdOf("author")).blockingGet()

        // Only the first page's items are checked; the other two parts of the result are ignored.
        val (items, _, _) = await(koin.get<PagedLoader>().load(PagingKey(null)))

        assertTrue(items.any { it.work?.title == "sunset" && it.work?.user?.id == server.userIdOf("author") })
    }

    @Test
    fun timelineSettingsAndMutedUsersAreSavedAndReloaded() {
        // loadFirst yields the timeline settings, the tags and the muted users; a fresh sign-in
        // has no tags and no muted users.
        val (solsaBex, tags, muted) = await(koin.get<FirstPageLoader>().loadFirst())
        val first = solsaBex.settings.first()
        assertTrue(tags.isEmpty() && muted.isEmpty())
        // Every setting is sent back, with only the first one's isEnabled inverted: a first
        // setting that is enabled is sent as disabled, and the rest keep their values.
        val flipped = solsaBex.settings.map { NorlaliaUpdateUserSetting(it.key, if (it.key == first.key) !it.isEnabled else it.isEnabled) }
        val saved = await(koin.get<SettingsUpdater>().updateSettings(flipped))
        assertEquals(!first.isEnabled, saved.settings.first { it.key == first.key }.isEnabled)

        val other = api.createUser("other").blockingGet().data.user
        api.followUser(me, other.id).blockingGet()
        val setting = await(koin.get<ListLoader>().load(other.id, true, false))
        // The two flags passed to load are expected to mute the user's notes but not their
        // repicts.
        assertTrue(setting.mutedUser.id == other.id && setting.isMutedNote && !setting.isMutedRepict)

        // A second loadFirst reads from the server, which shows the flipped setting and the mute
        // were stored and not just echoed back.
        val (reloaded, _, listed) = await(koin.get<FirstPageLoader>().loadFirst())
        assertEquals(!first.isEnabled, reloaded.settings.first { it.key == first.key }.isEnabled)
        assertTrue(listed.any { it.mutedUser.id == other.id && it.isMutedNote })
    }

    @Test
    fun noteWithReplyIsShownUnderItsParentAndCanBeLiked() {
        val creator = koin.get<NoteCreatorApi>()
        // PostNoteSuccessHandler takes the posted note and its timeline item.
        val (parent, item) = await(creator.create(null, "hello", NorlaliaNoteScope.ALL, null))
        // Comparing a two-element list checks the note's text and the timeline item's note id in
        // one assert.
        assertEquals(listOf("hello", parent.id), listOf(parent.text, item.note!!.id))
        // A non-null first argument makes this note a reply to the parent.
        await(creator.create(parent.id, "a reply", NorlaliaNoteScope.ALL, null))

        val shown = await(koin.get<ChildNoteSource>().loadAltaZa(parent.id))
        assertEquals(parent.id, shown.parentNote.id)
        assertEquals(listOf("a reply"), shown.altaZa.map { it.text })
        // Loading with true is expected to like the note, and the result reports isLiked.
        assertTrue(await(koin.get<NoteListSource>().loadNotes(parent.id, true)).isLiked)
    }

    @Test
    fun likeAndRepictOnWorkDetailCountAndAnUnknownWorkFails() {
        val workId = authorPosts("moon")

        // WorkDetailPage: onClickWorkLike -> PictureListLoader, onClickWorkRepict -> WorkRepictSource.
        await(koin.get<PictureListLoader>().load(workId, true))
        await(koin.get<WorkRepictSource>().load(workId, true))
        // The counts are read straight from the API, so they reflect what the server stored.
        val work = api.getWorkDetail(me, workId).blockingGet().data.work
        assertEquals(1, work.likeCount)
        assertEquals(1, work.repictCount)
        assertTrue(work.isRepicted)

        // No posted work has this id; the failure must reach the caller as DomainException.
        val error = runCatching { await(koin.get<WorkRepictSource>().load(999999, true)) }.exceptionOrNull()
        assertTrue(error is DomainException)
    }

    @Test
    fun commentAndReplyAppearInTheWorksThread() {
        val workId = authorPosts("forest")
        // WorkThreadsSearchLoader is the poster that PostWorkThreadPage uses (POST /works/{id}/thread).
        val poster = koin.get<WorkThreadsSearchLoader>()
        val threads = koin.get<WorkThreadsLoader>()

        // A parent id of 0 posts a top-level comment; ignoreElement drops the returned value, so
        // await only waits for completion.
        await(poster.searchThreads(workId, 0, "nice colours").ignoreElement())
        val comment = await(threads.loadThreads(workId, 0)).threads.single()
        assertEquals("nice colours", comment.text)

        // Passing the comment's id as the parent posts a reply, and loadThreads with that id
        // returns the parent along with its replies.
        await(poster.searchThreads(workId, comment.id, "thank you").ignoreElement())
        val shown = await(threads.loadThreads(workId, comment.id))
        assertEquals(comment.id, shown.parentThread!!.id)
        assertEquals(listOf("thank you"), shown.threads.map { it.text })
    }

    @Test
    fun newWorksListTheNewestFirstPageOnAndHideABlockedUser() {
        (0..20).forEach { authorPosts("w$it") }
        // SolnoNix's "new" page lists works through the source Koin names after NotificationPagedSource.
        val paged = koin.get<PagedSource>(named(app.data.NotificationPagedSource::class.java.name))
        // The source's load result is untyped, so it is cast to the data and the key for the next
        // page.
        @Suppress("UNCHECKED_CAST")
        fun page(key: PagingKey) = await(paged.load(key)) as Pair<NorlaliaData, PagingKey>
        // Works are posted w0 to w20, so the newest-first page opens with w20 and w19; w0 appears
        // only on the second page, which shows the 21 works span more than one page.
        val first = page(PagingKey.empty())
        assertEquals(listOf("w20", "w19"), first.first.works.take(2).map { it.title })
        assertTrue(page(first.second).first.works.any { it.title == "w0" } && first.first.works.none { it.title == "w0" })

        // Blocking the author from the work menu's dialog hides their works.
        val author = first.first.works.first().user
        // onClickOk blocks the author, as the confirm button of the block dialog would.
        koin.get<UserBlockPresenter> { parametersOf(NorlaliaSource(), author, UserBlockState()) }.onClickOk()
        // Polls up to 100 times, sleeping 50 ms and draining the main looper while the author's
        // works still show; this allows about five seconds for the block to take effect.
        repeat(100) { if (page(PagingKey.empty()).first.works.any { it.user.id == author.id }) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(page(PagingKey.empty()).first.works.none { it.user.id == author.id })
    }

    @Test
    fun titleAndTagSearchesFindThePostedWork() {
        val workId = authorPosts("blue lagoon")

        // The sources SearchResultActivity's title and tag pages list works through.
        for ((source, word) in listOf(SearchTitlePagingSource::class to "lagoon", TagPagedSource::class to "sky")) {
            // parametersOf hands the search word to the source that Koin builds.
            val paged = koin.get<PagedSource>(named(source.java.name)) { parametersOf(word) }
            @Suppress("UNCHECKED_CAST")
            val page = await(paged.load(PagingKey.empty())) as Pair<NorlaliaData, PagingKey>
            // "lagoon" is part of the title "blue lagoon" and "sky" is the tag authorPosts sets,
            // so both searches must find the same work.
            assertTrue(page.first.works.any { it.id == workId })
        }
    }
}
