package app.work.detail

import analytics.NorlaliaSource
import app.api.NorlaliaApi
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.ReportCategory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import report.ReportViewModel
import report.WorkReportViewModel
import testsupport.AppKoin
import testsupport.AppKoin.await
import testsupport.AppServer
import testsupport.postWork

/** A work's menu (WorkTranslateViewModel as Koin builds it): another's work is reported, my own deleted, and lists are told. */
@RunWith(RobolectricTestRunner::class)
class WorkMenuTest {
    @get:Rule val appServer = AppServer()

    class Deleted {
        val ids = mutableListOf<Int>()
        @Subscribe fun onEvent(event: app.data.WorkDeletedEvent) { ids += event.workId }
    }

    @Test
    fun othersWorkIsReportedAndMyWorkDeleted() {
        val me = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        fun menu(id: Int) = AppKoin.get<WorkTranslateViewModel>(NorlaliaSource(), api.getWorkDetail(me, id).blockingGet().data.work, WorkTranslateState())
        val theirs = menu(postWork("author", "theirs"))
        assertTrue(theirs.state.showReport.value && !theirs.state.isOwner.value)
        val report = AppKoin.get<WorkReportViewModel>(ReportViewModel(), theirs.work.id)
        await(report.useCase.submit(theirs.work.id, ReportCategory.COPY, "copied"))

        val mine = menu(postWork(me, "mine"))
        assertTrue(mine.state.isOwner.value && !mine.state.showReport.value)
        val deleted = Deleted().also { EventBus.getDefault().register(it) }
        await(mine.eventLogger.load(mine.work.id))
        EventBus.getDefault().unregister(deleted)
        assertEquals(listOf(mine.work.id), deleted.ids)
        assertTrue(runCatching { await(api.getWorkDetail(me, mine.work.id)) }.exceptionOrNull() != null)
        // Only the author may delete: the server's refusal comes back as the app's error.
        assertTrue(runCatching { await(mine.eventLogger.load(theirs.work.id)) }.exceptionOrNull() is DomainException)
    }
}
