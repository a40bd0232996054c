/*
 * Shows one user event as a paged three-column grid and turns taps, menu choices and dialog
 * answers into presenter calls, while the presenter drives the screen back through the view-input
 * methods below. The event arrives as a Parcelable extra. onCreate wires the layout, paging,
 * adapter listeners and a LiveData observer that feeds the adapter, then calls presenter.attach(),
 * which onDestroy balances with detach(). When the work-detail screen returns RESULT_OK with a
 * "work" extra, that work is removed from the list, and setResultAndFinish hands the event back to
 * the caller.
 */
package net.garvalor.norlalia.ui.event.eventdetail

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.ActivityUserEventDetailBinding
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.create.SelectCanvasSizeContract
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeDialogFragment
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeParam
import net.garvalor.norlalia.ui.draw.create.SelectPaletteContract
import net.garvalor.norlalia.ui.draw.create.SelectPaletteDialogFragment
import net.garvalor.norlalia.ui.draw.create.SelectPaletteParam
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.event.editevent.EditUserEventActivity
import net.garvalor.norlalia.ui.search.SearchResultActivity
import net.garvalor.norlalia.ui.user.detail.UserDetailActivity
import net.garvalor.norlalia.ui.work.GridInnerItemDecoration
import net.garvalor.norlalia.ui.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailParam
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Acts as the presenter's view and also as the navigator the canvas-size and palette dialogs
 * report back to.
 */
class UserEventDetailActivity : AppCompatActivity(),
    UserEventDetailViewInput,
    SelectCanvasSizeContract.Navigator,
    SelectPaletteContract.Navigator {

    companion object {
        /** イベントを削除したときの戻り値用のキー */
        const val BUNDLE_KEY_DELETE_EVENT = "BUNDLE_KEY_DELETE_EVENT"
        private const val BUNDLE_KEY_USER_EVENT = "BUNDLE_KEY_USER_EVENT"

        /**
         * Use this to open the screen, because userEvent below reads BUNDLE_KEY_USER_EVENT with a
         * non-null assertion and throws if the extra is absent.
         */
        fun createIntent(context: Context, userEvent: NorlaliaUserEvent): Intent {
            return Intent(context, UserEventDetailActivity::class.java).apply {
                putExtra(BUNDLE_KEY_USER_EVENT, userEvent)
            }
        }
    }

    /**
     * Read on first use, which is when the presenter is built in onCreate, so a missing extra
     * fails there.
     */
    private val userEvent: NorlaliaUserEvent by lazy { intent.getParcelableExtra<NorlaliaUserEvent>(BUNDLE_KEY_USER_EVENT)!! }
    /**
     * The first access, at the top of onCreate after super.onCreate, inflates the layout and sets
     * it as the content view.
     */
    private val binding: ActivityUserEventDetailBinding by lazy { DataBindingUtil.setContentView<ActivityUserEventDetailBinding>(this, R.layout.activity_user_event_detail) }
    /**
     * The lambda runs only on first access, so viewModel, declared below, is already set by then;
     * the presenter, binding and observer all share that one viewModel instance.
     */
    private val presenter: UserEventDetailPresenter by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) { parametersOf(this, viewModel, userEvent) }
    private val viewModel = UserEventDetailViewModel()
    /**
     * Registered in a field initializer so that it happens before the activity is started, as the
     * result API requires.
     */
    private val workDetailActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without data or without the "work" extra changes nothing.
            result.data?.getParcelableExtra<NorlaliaWork>("work")?.let {
                presenter.removeWorkItem(it.id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.backImageView.setOnClickListener { onBackPressed() }

        val recyclerView = binding.recyclerView
        // The span count of 3 must match the 3 passed to GridInnerItemDecoration so that the
        // margins line up with the columns.
        val layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Each item sets its own width: with 3 spans, an item with spanSize 3 fills a
                    // row and one with spanSize 1 takes a third of it.
                    return (binding.recyclerView.adapter as UserEventDetailAdapter).currentList[position].spanSize
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(
            GridInnerItemDecoration(
                3,
                resources.getDimensionPixelOffset(R.dimen.work_item_margin)
            )
        )
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the
                // grid set above.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Loads more only once the last visible position is within 10 of the end: with 30
                // items, a last visible position of 19 gives 30 > 29 and returns, while 20 gives
                // 30 > 30, which is false, so loadNext runs. It runs again on every later scroll
                // callback while the list stays in that range.
                if ((binding.recyclerView.adapter as UserEventDetailAdapter).currentList.count() > layoutManager.findLastVisibleItemPosition() + 10) return
                presenter.loadNext()
            }
        })

        // The bound references such as presenter::onClickJoin read presenter here, so this is
        // where the presenter, and with it userEvent, is first created.
        val adapter = UserEventDetailAdapter(this).apply {
            onClickJoinEventListener = presenter::onClickJoin
            onClickEventOwnerListener = presenter::onClickUser
            onClickTagListener = presenter::onClickTag
            itemClickListener = { presenter.workItemClicked(it) }
            likeImageViewClickListener = { presenter.likeButtonClicked(it) }
        }
        recyclerView.adapter = adapter

        // Scoped to this activity's lifecycle, so new lists are delivered only while the screen is
        // started and stop after it is destroyed.
        viewModel.viewModels.observe(this) {
            (binding.recyclerView.adapter as UserEventDetailAdapter).submitList(it)
        }

        // Comes last so that the adapter and observer already exist when the presenter begins
        // pushing data or calling back into the view.
        presenter.attach()
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy so that the presenter drops the view while the activity
        // is still intact.
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Passes every argument unchanged into SelectPaletteParam; the dialog then reports back
     * through the SelectPaletteContract.Navigator methods this class implements.
     */
    override fun showSelectPalette(drawType: DrawType, source: Source, width: Int, height: Int, userEventId: Int, tag: String, tortaNorId: Int, odaiId: Int) {
        SelectPaletteDialogFragment.createInstance(
                SelectPaletteParam(
                    drawType,
                    source,
                    width,
                    height,
                    userEventId,
                    tag,
                    tortaNorId,
                    odaiId
            )
        ).show(supportFragmentManager, "SelectPaletteDialogFragment")
    }

    override fun showDraw(draw: Draw) {
        startActivity(DrawActivity.createIntent(this, draw))
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The presenter chooses between this menu and setupMyMenu; both listeners return true, so
     * every menu click counts as handled even when no branch matches.
     */
    override fun setupMenu() {
        binding.toolbar.inflateMenu(R.menu.menu_event_detail)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_report -> presenter.onClickMenuReport()
            }
            true
        }
    }

    override fun setupMyMenu() {
        binding.toolbar.inflateMenu(R.menu.menu_my_event_detail)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_edit -> presenter.onClickMenuEdit()
                R.id.menu_delete -> presenter.onClickMenuDelete()
            }
            true
        }
    }

    override fun showReportEventDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.report_reason))
            // A checked item of -1 means nothing is preselected, and which is the index of the
            // tapped reason in this array, so reordering the strings changes what the presenter
            // receives.
            setSingleChoiceItems(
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
                // Closes as soon as a reason is picked, so each report needs only one tap and has
                // no confirm step.
                dialog.dismiss()
            }
            // Cancel only closes the dialog and tells the presenter nothing.
            setNegativeButton(android.R.string.cancel) { _, _ -> }
        }
        builder.create().show()
    }

    override fun navigateToEditEvent(userEvent: NorlaliaUserEvent) {
        startActivity(EditUserEventActivity.createIntent(this, userEvent))
    }

    override fun showDeleteConfirmationDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.delete_event_confirmation))
            // Only OK reaches the presenter; cancelling leaves the event as it is.
            setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.onSelectDeleteConfirmationDialogOk()
            }
            setNegativeButton(android.R.string.cancel) { _, _ -> }
        }
        builder.create().show()
    }

    override fun showWorkDetail(work: NorlaliaWork) {
        // The result of this launch is handled by workDetailActivityResultLauncher, which may
        // remove the work from this list.
        workDetailActivityResultLauncher.launch(
            WorkDetailActivity.createIntent(
                this,
                WorkDetailParam(
                    work,
                    Source(ScreenName.USER_EVENT_DETAIL)
                )
            )
        )
    }

    override fun setResultAndFinish(event: NorlaliaUserEvent) {
        val intent = Intent()
        // The caller reads the event back under BUNDLE_KEY_DELETE_EVENT when the result is
        // RESULT_OK.
        intent.putExtra(BUNDLE_KEY_DELETE_EVENT, event)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showSelectCanvasSize(userEventId: Int) {
        // Always opens the size dialog for DrawType.CANVAS, tagging this screen as the source and
        // passing only the event id.
        SelectDrawSizeDialogFragment.createInstance(
            SelectDrawSizeParam(
                DrawType.CANVAS,
                Source(ScreenName.USER_EVENT_DETAIL),
                userEventId = userEventId
            ),
            false
        ).show(supportFragmentManager, "SelectDrawSizeDialogFragment")
    }

    /**
     * Tags USER_EVENT_DETAIL as the source, as showWorkDetail does.
     */
    override fun showUser(user: NorlaliaUser) {
        startActivity(UserDetailActivity.createIntent(this, user, Source(ScreenName.USER_EVENT_DETAIL)))
    }

    override fun showSearchResultTag(tag: String) {
        startActivity(SearchResultActivity.createIntent(this, tag, 1))
    }
}
