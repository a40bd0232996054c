/*
 * Covers a work's menu both as WorkTranslateViewModel built directly by Koin and as the dialog
 * opened from WorkDetailActivity. The first test checks the report and owner flags for another
 * user's work and for mine, submits a report, and deletes my work while an EventBus subscriber
 * collects the deleted ids. The second opens the detail screen's menu dialog, finds a row by its
 * string in the Compose semantics tree and clicks it. It then checks translation through a
 * WorkTextTranslated subscriber, and import through CanvasDao and a toast. The last test shows the
 * report fragment and waits for its headings.
 */
package app.work.detail

import analytics.NorlaliaSource
import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import app.navigation.IntentNavigator
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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
import report.WorkReportFragment
import report.WorkReportViewModel
import testsupport.AppKoin
import testsupport.AppKoin.await
import testsupport.AppServer
import testsupport.postWork
import testsupport.composeRoot
import testsupport.clickable
import testsupport.find
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

/** A work's menu (WorkTranslateViewModel as Koin builds it): another's work is reported, my own deleted, and lists are told; from the detail screen it translates and imports into my drawings. */
@RunWith(RobolectricTestRunner::class)
class WorkMenuTest {
    @get:Rule val appServer = AppServer()

    class Deleted {
        // Ids in the order the events arrive; the test expects exactly one.
        val ids = mutableListOf<Int>()
        // EventBus calls this method, found through @Subscribe, once an instance is registered.
        @Subscribe fun onEvent(event: app.data.WorkDeletedEvent) { ids += event.workId }
    }

    @Test
    fun othersWorkIsReportedAndMyWorkDeleted() {
        val me = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        // Each menu is built from the work as the server returns it to me, so isOwner and
        // showReport depend on who posted it.
        fun menu(id: Int) = AppKoin.get<WorkTranslateViewModel>(NorlaliaSource(), api.getWorkDetail(me, id).blockingGet().data.work, WorkTranslateState())
        val theirs = menu(postWork("author", "theirs"))
        assertTrue(theirs.state.showReport.value && !theirs.state.isOwner.value)
        val report = AppKoin.get<WorkReportViewModel>(ReportViewModel(), theirs.work.id)
        // Reports the work with category COPY and a reason text; await fails the test if the
        // submit errors.
        await(report.useCase.submit(theirs.work.id, ReportCategory.COPY, "copied"))

        val mine = menu(postWork(me, "mine"))
        assertTrue(mine.state.isOwner.value && !mine.state.showReport.value)
        // Registered only around the delete, so only that delete's event is collected.
        val deleted = Deleted().also { EventBus.getDefault().register(it) }
        // On my own work, this load deletes the work and is expected to post WorkDeletedEvent.
        await(mine.pictureLoader.load(mine.work.id))
        EventBus.getDefault().unregister(deleted)
        assertEquals(listOf(mine.work.id), deleted.ids)
        // Once the work is deleted, fetching its detail must fail.
        assertTrue(runCatching { await(api.getWorkDetail(me, mine.work.id)) }.exceptionOrNull() != null)
        // Only the author may delete: the server's refusal comes back as the app's error.
        assertTrue(runCatching { await(mine.pictureLoader.load(theirs.work.id)) }.exceptionOrNull() is DomainException)
    }

    class Translated {
        val texts = mutableListOf<String>()
        @Subscribe fun onEvent(event: WorkTextTranslated) { texts += event.translatedText }
    }

    @Test
    fun menuOnTheDetailScreenTranslatesAndImportsIntoMyDrawings() {
        val me = AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("author").blockingGet()
        val app = RuntimeEnvironment.getApplication()
        // WorkDetailActivity's menu button: the menu dialog over the detail screen, and a tap on one of its rows.
        fun menu(id: Int, row: Int) {
            val work = api.getWorkDetail(me, id).blockingGet().data.work
            val intent = AppKoin.get<IntentNavigator>().createWorkDetailIntent(app, work, NorlaliaSource())
            val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, intent).setup().get()
            detail.onClickWorkMenu(work, Rect(0, 400, 100, 500))
            // Commits the dialog transaction now, so findFragmentByTag finds the dialog.
            detail.supportFragmentManager.executePendingTransactions()
            val dialog = (detail.supportFragmentManager.findFragmentByTag("ThreadMenuDialogFragment") as DialogFragment).dialog!!
            var node: SemanticsNode? = null
            // Waits both for the dialog's Compose root and for a clickable node labelled with the
            // row's string.
            AppKoin.waitUntil { node = composeRoot(dialog.window!!.decorView)?.let { clickable(it.semanticsOwner.rootSemanticsNode, app.getString(row)) }; node != null }
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        val translated = Translated().also { EventBus.getDefault().register(it) }
        // The translated text reported for this work is expected to equal its title.
        menu(postWork("author", "theirs"), R.string.do_translate)
        AppKoin.waitUntil { translated.texts.isNotEmpty() }
        EventBus.getDefault().unregister(translated)
        assertEquals(listOf("theirs"), translated.texts)

        // Only a work drawn in the app may be imported by its author.
        val png = java.io.ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", it) }.toByteArray()
        // A 4 by 4 PNG is uploaded as my work, titled "mine" and marked as drawn in the app.
        api.uploadWork(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", "mine").addFormDataPart("drawn_with_norlalia", "true")
            .addFormDataPart("image", "w.png", png.toRequestBody("image/png".toMediaType())).build(), me).blockingAwait()
        // Finds the uploaded work by its title among my works to get the id the server gave it.
        menu(api.getWorks(me).blockingGet().data.works.first { it.title == "mine" }.id, R.string.import_my_work)
        val canvases = AppKoin.get<CanvasDao>()
        // The import writes a canvas after the click returns, so the test waits for one to exist.
        AppKoin.waitUntil { canvases.count() > 0 }
        // The imported canvas keeps the work's title and the image's width of 4 pixels.
        assertEquals(listOf("mine", "4"), canvases.findAtLast()!!.canvas.let { listOf(it.title, "${it.width}") })
        AppKoin.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.import_completed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportDialogIsHeadedReport() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Work id 1 goes in under the argument key the fragment reads.
        WorkReportFragment().apply { arguments = bundleOf("BUNDLE_KEY_WORK_ID" to 1) }.show(activity.supportFragmentManager, "WorkReportDialogFragment")
        // Whether the report dialog (the latest window) shows the string text.
        fun shows(text: Int) = ShadowDialog.getLatestDialog()?.window?.let { composeRoot(it.decorView) }?.semanticsOwner?.rootSemanticsNode
            ?.let { root -> find(root) { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == activity.getString(text) } } } != null
        // Waits for the reason heading to show, then checks that the report heading shows too.
        AppKoin.waitUntil { shows(R.string.report_reason_title) }
        assertTrue(shows(R.string.report))
    }
}
