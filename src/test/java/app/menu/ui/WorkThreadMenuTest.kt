/*
 * Runs the comment menu against the local server with a signed-in user and a second user, author,
 * who posts a work and a comment on it. The first test gets a comment of mine listed through
 * searchThreads, loads both comments, and passes the author's comment through loadFilteredThreads.
 * It then builds one menu per comment from Koin. The view double gathers errors and counts
 * dismisses, and each confirmation waits until one more dismiss or error arrives. The second test
 * starts a translation and drops the view and disposables before it answers.
 */
package app.menu.ui

import analytics.NorlaliaSource
import app.api.NorlaliaApi
import app.workthread.WorkThreadsFilterLoader
import app.workthread.WorkThreadsLoader
import app.workthread.WorkThreadsSearchLoader
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppKoin.await
import testsupport.AppServer
import testsupport.postWork

/** A comment's like button and its menu (WorkThreadMenuViewModel as Koin builds it): like, report another's comment, delete my own. */
@RunWith(RobolectricTestRunner::class)
class WorkThreadMenuTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun commentIsLikedReportedAndDeleted() {
        AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        val workId = postWork("author", "forest")
        api.postThread("author", workId, "by the author", null).blockingGet()
        // After this call the loaded threads include one with text mine, the signed-in user's
        // comment. Only completion matters, so the value is ignored.
        await(AppKoin.get<WorkThreadsSearchLoader>().searchThreads(workId, 0, "mine").ignoreElement())
        val loader = AppKoin.get<WorkThreadsLoader>()
        val shown = await(loader.loadThreads(workId, 0))
        // single fails the test unless each text appears exactly once.
        val (mine, theirs) = listOf("mine", "by the author").map { text -> shown.threads.single { it.text == text } }
        // The cast to Single<Any> lets await take the loader's result. With the author's comment
        // id and true, this call leaves that comment at one like, as the last assertion checks.
        @Suppress("UNCHECKED_CAST")
        await(AppKoin.get<WorkThreadsFilterLoader>().loadFilteredThreads(workId, theirs.id, true) as Single<Any>)

        val errors = mutableListOf<String>()
        var dismissed = 0
        // Each menu gets a fresh source, the loaded work, the comment and its own translated
        // state. The view is set right after creation so callbacks reach the counters.
        fun menu(thread: NorlaliaWorkThread) = AppKoin.get<WorkThreadMenuViewModel>(NorlaliaSource(), shown.work, thread, WorkThreadTranslatedViewModel())
            .also { it.view = object : WorkThreadMenuView {
                override fun showError(message: String) { errors += message }
                override fun dismiss() { dismissed++ }
                override fun muteUser(user: NorlaliaUser) {}
                override fun blockUser(user: NorlaliaUser) {}
            } }
        val report = menu(theirs)
        // Another user's comment offers report but not delete.
        assertTrue(report.state.showReport.value && !report.state.showDelete.value)
        report.onClickReportConfirmationOk()
        // Either outcome ends the wait, and the errors list is checked afterwards.
        AppKoin.waitUntil { dismissed + errors.size > 0 }
        val delete = menu(mine)
        assertTrue(delete.state.showDelete.value && !delete.state.showReport.value)
        delete.onClickDeleteConfirmationOk()
        // A total above 1 means the second action's outcome has arrived on top of the first.
        AppKoin.waitUntil { dismissed + errors.size > 1 }
        assertEquals(listOf<String>(), errors)
        assertEquals(2, dismissed)
        // Only the author's comment remains after the delete, and single fails if mine is still
        // listed.
        val left = await(loader.loadThreads(workId, 0)).threads.single()
        assertEquals(listOf("by the author", "1", "true"), listOf(left.text, "${left.likeCount}", "${left.isLiked}"))
    }

    @Test
    fun translateCancelledByClosingTheMenuLeavesItUsable() {
        AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        val workId = postWork("author", "forest")
        api.postThread("author", workId, "by the author", null).blockingGet()
        val shown = await(AppKoin.get<WorkThreadsLoader>().loadThreads(workId, 0))
        val state = WorkThreadTranslatedViewModel()
        val menu = AppKoin.get<WorkThreadMenuViewModel>(NorlaliaSource(), shown.work, shown.threads.single(), state)
        menu.onClickTranslate()
        // The menu closes (its page's onDispose) before the translation returns.
        menu.view = null
        menu.compositeDisposable.clear()
        // The shared translated state must not stay marked as loading once the menu's view and
        // disposables are gone.
        assertFalse(state.isLoading.value)
    }
}
