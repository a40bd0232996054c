/*
 * Shows one user event in a Compose page inside a data-bound toolbar layout, and serves as both
 * the event-detail view and the works view that the page calls back into. onCreate wires the back
 * button and sets the Compose content. It passes the page this activity, the UserEventViewModel
 * and a presenter built from the event and that view model. The callbacks open other screens,
 * inflate a toolbar menu with its listener, show report or delete dialogs, or return a result and
 * finish.
 */
package net.garvalor.norlalia.sns.userevent.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import analytics.NorlaliaSource
import app.databinding2.ComposeToolbarBaseBinding
import app.navigation.IntentNavigator
import app.userevent.DeleteConfirmListener
import app.userevent.DismissDialogListener
import app.userevent.ReportMenuItemListener
import app.userevent.UserEventDetailPage
import app.userevent.UserEventDetailPresenter
import app.userevent.UserEventDetailView
import app.userevent.UserEventMenuItemListener
import app.userevent.UserEventViewModel
import app.works.WorksView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.sns.search.result.SearchResultActivity
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UserEventDetailActivity : AppCompatActivity(), UserEventDetailView, WorksView {
    private val navigator: IntentNavigator by inject()

    companion object IntentBuilder {
        // The extra key written here must match the one the userEvent property reads back.
        fun createIntent(context: Context, userEvent: NorlaliaUserEvent): Intent{
            return Intent(context, UserEventDetailActivity::class.java)
                .apply {
                    putExtra("BUNDLE_KEY_USER_EVENT", userEvent)
                }
        }
    }

    private val userEvent: NorlaliaUserEvent by lazy {
        // Throws if the extra is missing or is not a NorlaliaUserEvent, so start this screen only
        // through createIntent, which stores the event under this key.
        NorlaliaUserEvent::class.java.cast(intent.getParcelableExtra<Parcelable>("BUNDLE_KEY_USER_EVENT"))!!
    }

    /**
     * Lazy, so setContentView runs on first access. onCreate touches it right after
     * super.onCreate, but an earlier access from another callback would set the layout at that
     * point instead.
     */
    private val binding: ComposeToolbarBaseBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_user_event_detail)
    }

    private val userEventViewModel: UserEventViewModel by viewModel<UserEventViewModel>()

    override fun showUser(user: NorlaliaUser) {
        // The same source value, with a null first argument, is attached here and in openWork.
        val source = NorlaliaSource(null, 76)
        val intent = Intent(this, UserDetailActivity::class.java)
        intent.putExtra("BUNDLE_KEY_USER", user)
        intent.putExtra("BUNDLE_KEY_SOURCE", source)
        startActivity(intent)
    }

    /**
     * Koin resolves the presenter as a ViewModel, so parametersOf is applied only when it is first
     * created. After a configuration change the retained instance keeps the event and view model
     * it was built with.
     */
    val presenter: UserEventDetailPresenter by viewModel<UserEventDetailPresenter> {
        parametersOf(userEvent, userEventViewModel)
    }

    override fun showLoading() {
        // inflateMenu adds items to the toolbar's current menu, and setOnMenuItemClickListener
        // replaces any earlier listener. showDone uses a different menu and listener.
        binding.composeToolbar.inflateMenu(R.menu.menu_my_event_detail)
        binding.composeToolbar.setOnMenuItemClickListener(UserEventMenuItemListener(this))
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showDraw(draw: Draw) {
        startActivity(navigator.createDrawEditIntent(this, draw))
    }

    override fun showDone() {
        binding.composeToolbar.inflateMenu(R.menu.menu_event_detail)
        binding.composeToolbar.setOnMenuItemClickListener(ReportMenuItemListener(this))
    }

    override fun showMessage(tag: String) {
        // The tag is sent as the search word, with the tag tab preselected in the results screen.
        val intent = Intent(this, SearchResultActivity::class.java)
        intent.putExtra("BUNDLE_KEY_SEARCH_WORD", tag)
        intent.putExtra("BUNDLE_KEY_SELECTED_TAB", SearchResultTab.TAG)
        startActivity(intent)
    }

    override fun openChat(page: Int, tag: String) {
        startActivity(
            navigator.createDrawIntent(
                this,
                tag,
                page = page
            )
        )
    }

    override fun openWork(work: NorlaliaWork) {
        val source = NorlaliaSource(null, 76)
        val intent = Intent(this, WorkDetailActivity::class.java)
        intent.putExtra("BUNDLE_KEY_WORK", work)
        intent.putExtra("BUNDLE_KEY_SOURCE", source)
        startActivity(intent)
    }

    override fun showEvent(userEvent: NorlaliaUserEvent) {
        // Opens a new detail screen on top of this one rather than reloading this one.
        startActivity(
            navigator.createUserEventDetailIntent(
                this,
                userEvent
            )
        )
    }

    override fun showReportDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.report_reason))

        // The presenter gets the tapped item's index in this array. For example, tapping the third
        // entry, the copy report, passes 2, so reordering the strings changes what each index
        // means to the presenter.
        builder.setSingleChoiceItems(
            arrayOf(
                getString(R.string.report_only_words_event),
                getString(R.string.report_leading_to_the_comment_field_event),
                getString(R.string.report_copy_event),
                getString(R.string.report_non_pixel_art_event),
                getString(R.string.report_continuous_submission_similar_event),
                getString(R.string.report_personal_information_event),
                getString(R.string.report_sexual_event),
                getString(R.string.report_grotesque_event)
            ),
            -1
        ) { dialog, which ->
            presenter.onSelectReportItem(which)
            dialog.dismiss()
        }

        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    override fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.delete_event_confirmation))

        // The confirm listener gets this activity so it can reach back into it when OK is pressed.
        builder.setPositiveButton(android.R.string.ok, DeleteConfirmListener(this))

        builder.setNegativeButton(android.R.string.cancel, DismissDialogListener())
        builder.create().show()
    }

    override fun updateEvent(event: NorlaliaUserEvent) {
        val intent = Intent()
        // Hands the event back under the delete key with RESULT_OK. Only a caller that started
        // this screen for a result receives it.
        intent.putExtra("BUNDLE_KEY_DELETE_EVENT", event)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first access to binding, which inflates the layout before the Compose
        // content is set below.
        binding.rotateLeftButton.setOnClickListener {
            finish()
        }

        // The page receives this activity twice, once as the detail view and once as the works
        // view, so both sets of callbacks land on this class.
        binding.imageFilterActionbar.setContent {
            UserEventDetailPage(
                userEvent = userEvent,
                view = this,
                viewModel = userEventViewModel,
                presenter = presenter,
                worksView = this
            )
        }
    }
}
