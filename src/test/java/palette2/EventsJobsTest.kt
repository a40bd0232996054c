/*
 * Exercises presenters and paged sources resolved from the app's Koin container, plus two real
 * event screens, against the local API server. Each test seeds data through NorlaliaApi or a
 * presenter. It then polls with AppKoin.waitUntil or blocks with AppKoin.await until the async
 * work lands. Finally it checks both what the presenter holds and what the server returns on a
 * fresh call. The Koin parameters passed to AppKoin.get are the view, view model and key a screen
 * would otherwise pass, so the view objects here are no-ops or simple recorders.
 */
package palette2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.api.NorlaliaApi
import app.data.PagedSource
import app.data.PictureCommentSource
import app.data.PictureTagSource
import app.databinding2.EventEditBinding
import app.databinding2.TextPairViewBinding
import app.editor.EditorPresenter
import app.peltavan.EditUserEventPresenter
import app.peltavan.EditUserEventView
import app.peltavan.EditUserEventViewModel
import createuserevent.CreateUserEventFragment
import createuserevent.CreateUserEventPresenter
import createuserevent.CreateUserEventViewModel
import createuserevent.UserEventView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.NorlaliaData
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import analytics.NorlaliaSource
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.IDatabase
import net.garvalor.norlalia.sns.userevent.createevent.CreateEventActivity
import net.garvalor.norlalia.sns.userevent.editevent.EditUserEventActivity
import notification.NotificationLinkListener
import notification.NotificationState
import notification.NotificationType
import notification.NotificationsPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork

/**
 * The Palettes tab, the themes and official events, the users' events and the Notifications tab,
 * through the presenters and sources their screens take from the app's Koin, against the local API server.
 */
@RunWith(RobolectricTestRunner::class)
class EventsJobsTest {
    @get:Rule val appServer = AppServer()
    /**
     * This is a getter, so each use resolves the API from the Koin container as it stands during
     * the running test.
     */
    private val api get() = AppKoin.get<NorlaliaApi>()
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * A small solid 8 by 8 bitmap, used wherever an upload or form needs an image.
     */
    private fun bitmap() = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }

    /** The first page of the works list a WorksPage builds from the source named by the screen. */
    @Suppress("UNCHECKED_CAST")
    private fun works(sourceName: String, event: Any) = (AppKoin.await(GlobalContext.get()
        .get<PagedSource>(named(sourceName)) { parametersOf(event) }.load(PagingKey.empty()))
        as Pair<NorlaliaData, PagingKey>).first.works.map { it.title }

    /**
     * Records every error message and calls onSuccess on a successful submit, so a test can turn
     * success itself into a failure.
     */
    private fun eventView(messages: MutableList<String>, onSuccess: () -> Unit) = object : UserEventView {
        override fun onSubmitSuccess() = onSuccess()
        override fun showError(message: String) { messages += message }
    }

    @Test
    fun postedPaletteIsInNewestListAndDownloadsIntoTheDatabase() {
        // As UploadPaletteActivity posts it through its EditorPresenter.
        AppKoin.await(AppKoin.get<EditorPresenter>().api.uploadPalette("Ocean", "-1,255", bitmap()))
        // Every callback is a no-op, because the test reads the presenter's palettes list instead
        // of anything shown.
        val view = object : PaletteView {
            override fun showPalette(palette: NorlaliaPalette) {}
            override fun showLoading() {}
            override fun showDownloadedPalette(palette: NorlaliaPalette) {}
            override fun showError(message: String) {}
            override fun showPaletteDetail(origin: NorlaliaSource, user: NorlaliaUser) {}
        }
        // As PaletteListFragment takes it for the newest page.
        val presenter = AppKoin.get<PalettesPresenter>(view, PaletteViewModel(), ScreenKey.FlaggedKey(false), true)
        // loadPalettes starts the fetch, and the palettes list fills later, hence the wait.
        presenter.loadPalettes()
        AppKoin.waitUntil { presenter.palettes.isNotEmpty() }
        // first throws NoSuchElementException if the uploaded palette is missing from the newest
        // page.
        val posted = presenter.palettes.first { it.title == "Ocean" }

        // The download goes through the use case the presenter holds, and the count below checks
        // that exactly one database row for that palette id resulted.
        AppKoin.await(presenter.downloadPaletteUseCase.execute(posted))
        assertEquals(1, AppKoin.get<IDatabase>().paletteDao().countByPaletteId(posted.id))
        // A second download of the same palette is refused.
        assertTrue(runCatching { AppKoin.await(presenter.downloadPaletteUseCase.execute(posted)) }.isFailure)
    }

    @Test
    fun themeAndOfficialEventListTheirWorks() {
        val token = AppKoin.signIn()
        // OdaiDetailPage and TortaNorDetailPage hand their event to the source named after its class.
        assertEquals(listOf("Sleeping cat"), works(PictureCommentSource::class.java.name, api.getOdai(token, 1).blockingGet().data.odai))
        // toSet drops order, so only which two works are listed is checked, not their sequence.
        assertEquals(setOf("Harbour", "Hill walk"),
            works(PictureTagSource::class.java.name, api.getTortaNor(token, 1).blockingGet().data.tortaNor).toSet())
    }

    @Test
    fun createdUserEventIsJoinedAndItsTitleEdited() {
        val token = AppKoin.signIn()
        val messages = mutableListOf<String>()
        // As BelvoLixFragment opens it: its post tab titles each section above its field.
        val create = Robolectric.buildActivity(CreateEventActivity::class.java).setup().get()
        // The form fragment is one the activity adds itself, and single() fails if there is none
        // or more than one.
        val form = create.supportFragmentManager.fragments.filterIsInstance<CreateUserEventFragment>().single()
        // The fields are listed in screen order, and the section title of each is taken as the
        // TextView right before it in the same parent.
        val fields = listOf(R.id.main_image_view, R.id.title_edit_text, R.id.description_edit_text, R.id.tag_edit_text, R.id.template_image_view)
            .map { form.requireView().findViewById<View>(it)!! }
        // If a field is its parent's first child, getChildAt(-1) gives null, and a non-TextView
        // gives null through as?. Either case reads as the text "null" and fails the match.
        assertEquals(listOf(R.string.required_event_main_image, R.string.required_event_title, R.string.event_description, R.string.event_tag,
            R.string.template).map(context::getString), fields.map { with(it.parent as ViewGroup) { (getChildAt(indexOfChild(it) - 1) as? TextView)?.text.toString() } })
        // Index i + 1 skips the main image view at 0, so the texts go to title, description and
        // tag in that order, and the template is left unset.
        listOf("Pixel pets", "Any pet", "pixel_pets").forEachIndexed { i, text -> (fields[i + 1] as EditText).setText(text) }
        form.viewModel.mainImageThumbnail.value = bitmap() // as the main image picker hands it back
        create.findViewById<View>(R.id.submit_button)!!.performClick()
        // The submit is asynchronous, so the test polls isFinishing rather than checking right
        // after the click.
        AppKoin.waitUntil { create.isFinishing }
        // The latest toast is the failure message, so a rejected submit reports what the app
        // showed.
        assertEquals(ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(create).resultCode)

        val event = api.getUserEvents(token).blockingGet().data.userEvents.first { it.title == "Pixel pets" }
        // The work by user id 1 is found with seed-token-1, and the same token moves it into the
        // new event.
        val work = api.getWorks("seed-token-1").blockingGet().data.works.first { it.user.id == 1 }
        api.editWorkUserEvent("seed-token-1", work.id, event.id).blockingGet()
        assertEquals(listOf(work.id), api.getUserEventWorks(token, event.id).blockingGet().data.works.map { it.id })

        // Its edit screen titles each section.
        val screen = Robolectric.buildActivity(EditUserEventActivity::class.java,
            Intent(context, EditUserEventActivity::class.java).putExtra("KEY_USER_EVENT", event)).create().get()
        // The edit layout is a data binding root, the first child of android.R.id.content, and
        // create() alone inflates it.
        val sections = DataBindingUtil.getBinding<EventEditBinding>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // Pending bindings are applied now, so the header texts read below are already set.
        sections.executePendingBindings()
        // The edit screen orders its sections differently from the create form: template comes
        // second, right after the main image.
        assertEquals(listOf(R.string.required_event_main_image, R.string.template, R.string.required_event_title, R.string.event_description,
            R.string.event_tag).map(context::getString), listOf(sections.mainImageHeader, sections.templateHeader, sections.titleHeader,
            sections.descriptionHeader, sections.tagHeader).map { (it as TextPairViewBinding).titleView.text.toString() })

        // The view's finish callback sets this flag, so the wait below ends when the presenter
        // finishes after a good post.
        var finished = false
        // The view model starts from the event's image URL with an empty string and list, and the
        // event itself is the third parameter.
        val edit = AppKoin.get<EditUserEventPresenter>(object : EditUserEventView {
            override fun showError(message: String) { messages += message }
            override fun finish() { finished = true }
        }, EditUserEventViewModel(event.imageUrl, "", arrayListOf()), event)
        edit.viewModel.titleInput.value = "Pixel pets 2"
        // Description and tag keep the event's current values, so the title is the only change
        // posted.
        edit.viewModel.descriptionInput.value = event.text
        edit.viewModel.tagInput.value = event.tag
        edit.post()
        AppKoin.waitUntil { finished }
        // The title is read back from the server, not from the presenter, so the edit is known to
        // have been saved.
        assertEquals("Pixel pets 2", api.getUserEvent(token, event.id).blockingGet().data.userEvent.title)
    }

    @Test
    fun emptyEventTitleShowsTheAppsError() {
        val messages = mutableListOf<String>()
        // A title of only spaces must still draw the required-title error, even though the string
        // is not empty.
        val form = CreateUserEventViewModel().apply { mainImageThumbnail.value = bitmap(); title.value = "  " }
        // onSuccess throws, so a post that goes through fails the test with that message.
        AppKoin.get<CreateUserEventPresenter>(eventView(messages) { throw AssertionError("posted without a title") }, form)
            .postEventClicked()
        // Exactly one message must have been shown, and it must be the app's own string.
        assertEquals(listOf(context.getString(R.string.event_title_is_required)), messages)
    }

    @Test
    fun likeOnMyWorkGivesANotificationLinkingTheWork() {
        val workId = postWork(AppKoin.signIn(), "Mine")
        api.likeWork("seed-token-1", workId).blockingGet()
        // The Notifications tab's "all" page, as NotificationListFragment takes its presenter.
        val presenter = AppKoin.get<NotificationsPresenter>(NotificationType.ALL, object : NotificationLinkListener {
            override fun openUrl(url: String) {}
        }, NotificationState())
        // The presenter is asked to load here, and its list fills asynchronously.
        presenter.loadNotifications()
        AppKoin.waitUntil { presenter.notifications.isNotEmpty() }
        // The like made with seed-token-1 must show up as a notification whose url contains the
        // work's path.
        assertTrue(presenter.notifications.any { it.url.contains("/works/$workId") })
    }
}
