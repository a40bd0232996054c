/*
 * Shows a single work passed in the launching intent and routes every user action on the screen to
 * one of two injected presenters. In onCreate the Dagger component fills the presenter fields, the
 * layout is bound, and each presenter gets its view model and this activity (as both view and
 * navigator) before onAttach is called. The user summary view model is also nested inside the work
 * detail view model, so both presenters feed one layout. Presenters answer through the View and
 * Navigator methods below, which show toasts and dialogs, share text, or open user and nested work
 * screens. While the activity exists, it is registered on the default EventBus so follow changes
 * reach the user summary presenter.
 */
package net.garvalor.norlalia.workDetail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.widget.ImageView
import android.widget.Toast

import de.greenrobot.event.EventBus

import javax.inject.Inject

import net.garvalor.norlalia.R
import net.garvalor.norlalia.ads.AdsActivity
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ActivityWorkDetailBinding
import net.garvalor.norlalia.di.ApplicationModule
import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.event.FollowEvent
import net.garvalor.norlalia.userDetail.UserDetailActivity

class WorkDetailActivity : AdsActivity(), WorkDetailContract.View, WorkDetailContract.Navigator, UserSummaryContract.View, UserSummaryContract.Navigator {

    private lateinit var binding: ActivityWorkDetailBinding

    @Inject
    lateinit var userSummaryPresenter: UserSummaryContract.Presenter
    @Inject
    lateinit var workDetailPresenter: WorkDetailContract.Presenter

    /**
     * Both view models live as long as this activity; the user summary one is also handed to the
     * work detail view model in setupWorkDetailView.
     */
    private val workDetailViewModel = WorkDetailViewModel()
    private val userSummaryViewModel = UserSummaryViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Injection has to come before anything touches the lateinit presenter fields, or Kotlin
        // throws UninitializedPropertyAccessException.
        DaggerWorkDetailComponent
                .builder()
                .applicationModule(ApplicationModule(application))
                .build()
                .inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_detail)
        // The non-null cast throws if the extra is missing, so callers are expected to build the
        // intent with createIntent.
        val work = intent.getSerializableExtra(BUNDLE_KEY_WORK) as NorlaliaWork
        // Each presenter gets setup before its onAttach, so it already holds its view, navigator,
        // view model and work when attached.
        setupUserSummaryView(work)
        userSummaryPresenter.onAttach()
        setupWorkDetailView(work)
        workDetailPresenter.onAttach()
        binding.fab.setWork(work)
        binding.fab.setOnClickListener { workDetailPresenter.onClickFloatingActionButtion() }
        binding.backImageView.setOnClickListener { onBackPressed() }
        // Transition names exist only from API 21. The name comes from the intent, so it matches
        // the one the caller used for the shared-element animation: "image_view" by default, or
        // "image_view_for_nested_detail_activity" when opened from this screen.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imageView.transitionName = intent.getStringExtra(BUNDLE_KEY_TRANSITION_NAME)
        }
        // The menu resource depends on whether the signed-in user id equals the id of the work's
        // author.
        if (AuthManager.userId == work.user.id) {
            binding.toolbar.inflateMenu(R.menu.menu_my_work_detail)
        } else {
            binding.toolbar.inflateMenu(R.menu.menu_work_detail)
        }
        // Returning true marks every menu click as handled, even for ids not listed.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_share -> workDetailPresenter.onClickMenuShare()
                R.id.menu_import_my_work -> workDetailPresenter.onClickMenuImportMyWork(this)
                R.id.menu_report -> workDetailPresenter.onClickMenuReport()
                R.id.menu_delete_work -> workDetailPresenter.onClickMenuDelete()
            }
            true
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun setupWorkDetailView(work: NorlaliaWork) {
        // The nested view model is assigned before it is bound, so the layout sees it on the first
        // binding.
        workDetailViewModel.userSummaryViewModel = userSummaryViewModel
        binding.viewModel = workDetailViewModel
        workDetailPresenter.setup(this, this, workDetailViewModel, work)
        binding.profileContainer.setOnClickListener {
            workDetailPresenter.onClickProfile()
        }
    }

    private fun setupUserSummaryView(work: NorlaliaWork) {
        userSummaryViewModel.userName = work.user.name
        userSummaryViewModel.profileImageUrl = work.user.profileImageUrl
        binding.userSummaryView.binding.viewModel = userSummaryViewModel
        userSummaryPresenter.setUp(this, this, userSummaryViewModel, work)
        // Every click target in the user summary only forwards to the presenter, and the presenter
        // decides what happens.
        binding.userSummaryView.binding.infoView.setDefaultErrorClickListener {
            userSummaryPresenter.onClickErrorInfoViewForUserWorks()
        }
        binding.userSummaryView.binding.followTextView.setOnClickListener {
            userSummaryPresenter.onClickFollow()
        }
        binding.userSummaryView.binding.userNameTextView.setOnClickListener {
            userSummaryPresenter.onClickUser()
        }
        binding.userSummaryView.binding.profileImageView.setOnClickListener {
            userSummaryPresenter.onClickUser()
        }
        binding.userSummaryView.binding.loadMoreTextView.setOnClickListener {
            userSummaryPresenter.onClickLoadMoreUserWorks()
        }
        // The three thumbnails map to slots 1–3. The presenter answers with
        // showWorkDetailFromUserWorksN, which reuses the same image view as the shared element.
        binding.userSummaryView.binding.imageView1.setOnClickListener {
            userSummaryPresenter.onClickUserWorks1()
        }
        binding.userSummaryView.binding.imageView2.setOnClickListener {
            userSummaryPresenter.onClickUserWorks2()
        }
        binding.userSummaryView.binding.imageView3.setOnClickListener {
            userSummaryPresenter.onClickUserWorks3()
        }
    }

    override fun showDeleteConfirmationDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.delete_work_confirmation))
        // OK only informs the presenter; the dialog deletes nothing itself.
        builder.setPositiveButton(android.R.string.ok, { di, i ->
            workDetailPresenter.onSelectDeleteConfirmationDialogOk()
        })
        builder.setNegativeButton(android.R.string.cancel, { di, i ->})
        builder.create().show()
    }

    override fun showReportDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.report_reason))
        // A checked index of -1 leaves nothing preselected. The index passed on follows array
        // order, for example 2 for the third reason. The dialog is dismissed by hand because a
        // single-choice click alone does not close it.
        builder.setSingleChoiceItems(arrayOf(
                getString(R.string.report_obscene),
                getString(R.string.report_grotesque),
                getString(R.string.report_made_by_other_users)
        ), -1, { di, i ->
            workDetailPresenter.onSelectReportItem(i)
            di.dismiss()
        })
        builder.setNegativeButton(android.R.string.cancel, { di, i ->})
        builder.create().show()
    }

    /**
     * This EventBus version finds handlers by the public method name onEvent, so renaming it stops
     * FollowEvent delivery.
     */
    fun onEvent(event: FollowEvent) {
        userSummaryPresenter.onEventFollow(event.user)
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun failedToFetchUserWorks() {
        // nop
    }

    override fun showWorkDetailFromUserWorks1(work: NorlaliaWork) {
        val imageView = binding.userSummaryView.binding.imageView1
        showWorkDetail(imageView, work)
    }

    override fun showWorkDetailFromUserWorks2(work: NorlaliaWork) {
        val imageView = binding.userSummaryView.binding.imageView2
        showWorkDetail(imageView, work)
    }

    override fun showWorkDetailFromUserWorks3(work: NorlaliaWork) {
        val imageView = binding.userSummaryView.binding.imageView3
        showWorkDetail(imageView, work)
    }

    /**
     * This starts another WorkDetailActivity on top of this one. The same name goes to the
     * animation options and the intent, so the new screen's onCreate gives its image view that
     * transition name.
     */
    private fun showWorkDetail(fromImageView: ImageView, work: NorlaliaWork) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                fromImageView,
                "image_view_for_nested_detail_activity"
        )
        startActivity(createIntent(this, work, "image_view_for_nested_detail_activity"), options.toBundle())
    }

    /**
     * The work text goes out as a plain-text ACTION_SEND intent.
     */
    override fun share(text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(intent)
    }

    override fun showUserDetail(user: NorlaliaUser) {
        startActivity(UserDetailActivity.createIntent(this, user))
    }

    override fun finishActivity() {
        finish()
    }

    companion object {
        /**
         * onCreate reads these keys and createIntent writes them, so both sides must agree.
         */
        const val BUNDLE_KEY_WORK = "WORK"
        const val BUNDLE_KEY_TRANSITION_NAME = "TRANSITION_NAME"

        @JvmStatic
        fun createIntent(context: Context, work: NorlaliaWork, transitionName: String = "image_view") =
                Intent(context, WorkDetailActivity::class.java).apply {
                    putExtra(BUNDLE_KEY_WORK, work)
                    putExtra(BUNDLE_KEY_TRANSITION_NAME, transitionName)
                }
    }
}
