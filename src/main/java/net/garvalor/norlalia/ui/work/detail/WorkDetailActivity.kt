/*
 * Shows a work's detail screen as a RecyclerView list and acts as the passive view of a presenter.
 * Every click, scroll, menu choice and dialog answer is passed to the presenter, which calls back
 * through the WorkDetailViewInput methods to open dialogs, show messages, start other screens or
 * finish. Data flows the other way through the shared view model: its items, palette-visibility
 * and palette-active LiveData are observed here and pushed into the adapter and the palette
 * button. The presenter is resolved lazily from the Koin scope using this activity, the view model
 * and the WorkDetailParam stored in the launching intent. attach runs at the end of onCreate, once
 * all listeners and observers exist, and detach runs at the start of onDestroy.
 */
package net.garvalor.norlalia.ui.work.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.databinding.ActivityWorkDetailBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailActivity
import net.garvalor.norlalia.ui.search.SearchResultActivity
import net.garvalor.norlalia.ui.user.UsersActivity
import net.garvalor.norlalia.ui.user.UsersParam
import net.garvalor.norlalia.ui.user.detail.UserDetailActivity
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewHolderListener
import net.garvalor.norlalia.ui.work.edit.EditWorkActivity
import net.garvalor.norlalia.ui.work.postthread.PostThreadActivity
import net.garvalor.norlalia.ui.work.replythread.ReplyThreadActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class WorkDetailActivity : BaseActivity(), WorkDetailViewInput {
    /**
     * The same instance is bound to the layout, observed in onCreate and handed to the presenter,
     * so all three share one state.
     */
    private val viewModel = WorkDetailViewModel()

    /**
     * The `!!` throws if the intent has no WorkDetailParam under the bundle key, so the activity
     * must be launched through createIntent. The presenter is normally first created by the attach
     * call at the end of onCreate.
     */
    private val presenter: WorkDetailPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
       getKoinScope().get<WorkDetailPresenter>(parameters =
            { parametersOf(this, viewModel, intent.getParcelableExtra<WorkDetailParam>(BUNDLE_KEY_WORK_DETAIL_PARAMS)!!) })
    }

    /**
     * Being lazy, setContentView runs on first access, which is the lifecycleOwner assignment in
     * onCreate after super.onCreate.
     */
    private val binding: ActivityWorkDetailBinding by lazy {
        DataBindingUtil.setContentView<ActivityWorkDetailBinding>(this, R.layout.activity_work_detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Adapterの設定
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                presenter.onScrolled(layoutManager.findLastVisibleItemPosition())
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Item spacing is read from a dimension resource as whole pixels before being passed to
        // the decoration.
        binding.recyclerView.addItemDecoration(WorkDetailItemDecoration(resources.getDimensionPixelSize(R.dimen.work_detail_item_space), 3))
        // Each adapter listener only forwards to the presenter; row callbacks pass just a thread
        // id, and the presenter resolves the thread from it.
        binding.recyclerView.adapter = WorkDetailAdapter(this).apply {
            setWorkThreadHeaderViewHolderListener(object : WorkThreadHeaderViewListener {
                override fun onClickPostButton() {
                    presenter.onClickPostButton()
                }
            })
            setWorkThreadViewHolderListener(object : WorkThreadViewHolder.Listener {
                override fun onClickLike(threadId: Int) {
                    presenter.onClickLikeThread(threadId)
                }

                override fun onClickUser(threadId: Int) {
                    presenter.onClickUser(threadId)
                }

                override fun onClickMute(threadId: Int) {
                    presenter.onClickMuteThreadUser(threadId)
                }

                override fun onClickBlock(threadId: Int) {
                    presenter.onClickBlockThreadUser(threadId)
                }

                override fun onClickDelete(threadId: Int) {
                    presenter.onClickDelete(threadId)
                }

                override fun onClickReport(threadId: Int) {
                    presenter.onClickReport(threadId)
                }

                override fun onClickTranslate(threadId: Int) {
                    presenter.onClickTranslateComment(threadId)
                }

                override fun onClick(threadId: Int) {
                    presenter.onClickThread(threadId)
                }
            })
            setWorkDetailViewHolderListener(object : WorkDetailViewHolder.Listener {
                override fun onClickUserEvent() {
                    presenter.onClickUserEvent()
                }

                override fun onClickLike() {
                    presenter.onClickLike()
                }

                override fun onClickTag(tag: String) {
                    presenter.onClickTag(tag)
                }

                override fun onClickLikeUsers() {
                    presenter.onClickLikeUsers()
                }
            })
            setUserSummaryViewHolderListener(object : UserSummaryViewHolderListener {
                // userId is dropped here and in the two callbacks below; the presenter receives
                // only the work index, or nothing, and works out the user itself.
                override fun clickWork(userId: Int, workIndex: Int) {
                    presenter.onClickUserWork(workIndex)
                }

                override fun clickUser(userId: Int) {
                    presenter.onClickUserInUserSummary()
                }

                override fun clickFollow(userId: Int) {
                    presenter.onClickFollow()
                }
            })
        }

        // Each emission hands the whole list to the adapter; if the adapter is not a
        // WorkDetailAdapter, the update is skipped.
        viewModel.items.observe(this, Observer {
            val adapter = binding.recyclerView.adapter as? WorkDetailAdapter ?: return@Observer
            adapter.setViewModels(it)
        })

        viewModel.isVisibleWorkPalette.observe(this, Observer {
            // GONE rather than INVISIBLE, so a hidden palette button takes up no layout space.
            binding.paletteButtonView.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.isActiveWorkPalette.observe(this, Observer {
            binding.paletteButtonView.isActive = it
        })

        binding.backImageView.setOnOneClickListener {
            onBackPressed()
        }
        binding.profileImageView.setOnOneClickListener {
            presenter.onClickUserInHeader()
        }
        binding.userNameTextView.setOnOneClickListener {
            presenter.onClickUserInHeader()
        }
        binding.paletteButtonView.setOnClickListener {
            presenter.onClickPalette()
        }

        // Runs last so that anything the presenter triggers on attach finds the adapter, its
        // listeners and the observers already in place.
        presenter.attach()
    }

    override fun onResume() {
        super.onResume()
        // Called on every return to the foreground, including after the screens this activity
        // starts, such as edit or post.
        presenter.onResume()
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, while the activity is still intact.
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Only OK reaches the presenter; Cancel just closes the dialog.
     */
    override fun showDeleteConfirmationDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.delete_work_confirmation))
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            presenter.onSelectDeleteConfirmationDialogOk()
        }
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
        }
        builder.create().show()
    }

    override fun showInterstitialAds(interstitialAd: InterstitialAd) {
        // The callback must be set before show, or the show and dismiss events would not reach the
        // presenter. If showing fails, the presenter gets neither call.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // 何もしない
            }

            override fun onAdDismissedFullScreenContent() {
                presenter.onAdDismissedFullScreenContent()
            }

            override fun onAdShowedFullScreenContent() {
                presenter.onAdShowedFullScreenContent()
            }
        }

        interstitialAd.show(this)
    }

    /**
     * The failure gets no visible reaction on this screen.
     */
    override fun failedToFetchUserWorks() {
    }

    override fun showReportDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.report_reason))
        // The array order defines the index sent to onSelectReportItem: obscene is 0, grotesque 1,
        // made by other users 2, slander 3, nuisance 4. Picking slander, for example, sends 3.
        val items = arrayOf(getString(R.string.report_obscene),
            getString(R.string.report_grotesque),
            getString(R.string.report_made_by_other_users),
            getString(R.string.slander),
            getString(R.string.nuisance))
        // ラジオボタンで1つを選択
        builder.setSingleChoiceItems(items, -1) { di, i ->
            presenter.onSelectReportItem(i)
            // A choice takes effect at once and closes the dialog, so there is no separate confirm
            // step. The -1 above means no item starts selected.
            di.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
        }
        builder.create().show()
    }

    override fun showConfirmBlock(userId: Int) {
        // The lambda captures userId, so OK blocks exactly the user the dialog was opened for. The
        // null negative listener only dismisses.
        AlertDialog.Builder(this)
                .setTitle(R.string.block_this_user)
                .setMessage(R.string.block_explanation)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    presenter.blockUser(userId = userId)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    /**
     * Same flow as the block confirmation, but OK calls muteUser with the captured id.
     */
    override fun showConfirmMute(userId: Int) {
        AlertDialog.Builder(this)
                .setTitle(R.string.mute_this_user)
                .setMessage(R.string.mute_explanation)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    presenter.muteUser(userId = userId)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    override fun showMessage(message: String) {
        // The message is attached to the root view of this layout.
        NorlaliaToastView.show(binding.root, message)
    }

    override fun showWorkDetail(work: NorlaliaWork) {
        // Opens a new instance of this same activity on top of the current one, with WORK_DETAIL
        // as the source; the current screen stays in the back stack.
        startActivity(WorkDetailActivity.createIntent(context = this, workDetailParam = WorkDetailParam(work, Source(ScreenName.WORK_DETAIL))))
    }

    override fun share(text: String) {
        // An implicit ACTION_SEND intent with a plain-text payload, started directly and not
        // through a chooser.
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(intent)
    }

    override fun showUserDetail(user: NorlaliaUser, source: Source) {
        startActivity(UserDetailActivity.createIntent(context = this, user = user, source = source))
    }

    override fun setupMenu() {
        // This menu is used for someone else's work, while setupMyMenu is for the user's own work;
        // the presenter decides which one to call.
        binding.toolbar.inflateMenu(R.menu.menu_work_detail)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_mute -> presenter.onClickMenuMute()
                R.id.menu_block -> presenter.onClickMenuBlock()
                R.id.menu_report -> presenter.onClickMenuReport()
                R.id.menu_share -> presenter.onClickMenuShare()
            }
            // Returning true consumes every menu click, including ids that match no branch above.
            return@setOnMenuItemClickListener true
        }
    }

    override fun setupMyMenu(isEnabledImport: Boolean) {
        binding.toolbar.inflateMenu(R.menu.menu_my_work_detail)
        // Has to run after inflateMenu, because the item only exists once the menu has been
        // inflated. If import is disabled, the item is hidden.
        binding.toolbar.menu.findItem(R.id.menu_import_my_work).isVisible = isEnabledImport
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_edit_work_info -> presenter.onClickMenuEditWorkInfo()
                R.id.menu_delete_work -> presenter.onClickMenuDelete()
                R.id.menu_import_my_work -> presenter.onClickMenuImportMyWork()
                R.id.menu_share -> presenter.onClickMenuShare()
            }
            return@setOnMenuItemClickListener true
        }
    }

    override fun setResultAndFinishActivity(work: NorlaliaWork) {
        val intent = Intent()
        // The caller receives the work under the "work" key with RESULT_OK; this result only
        // matters if the activity was started for a result.
        intent.putExtra("work", work)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showPostWorkThread(workId: Int) {
        startActivity(PostThreadActivity.createIntent(context = this, workId = workId))
    }

    override fun showEditWork(work: NorlaliaWork) {
        startActivity(EditWorkActivity.createIntent(this, work = work))
    }

    override fun showWorkLikeUsers(workId: Int) {
        // The same work id goes into both the analytics screen and the list parameters, so the
        // users list loads and reports the same work.
        startActivity(UsersActivity.createIntent(context = this,
                title = getString(R.string.liked_users),
                screen = Screen.WorkLikeUsers(workId = workId),
                usersParam = UsersParam.WorkLikeUsersParam(workId)))
    }

    override fun showSearchResultTag(tag: String) {
        startActivity(SearchResultActivity.createIntent(this, tag, 1))
    }

    override fun showUserEventDetail(userEvent: NorlaliaUserEvent) {
        startActivity(UserEventDetailActivity.createIntent(this, userEvent = userEvent))
    }

    override fun showReply(workId: Int, parentThreadId: Int) {
        startActivity(ReplyThreadActivity.createIntent(this, workId = workId, parentThreadId = parentThreadId))
    }

    companion object {
        /**
         * createIntent writes under this key and the presenter factory reads from it; both must
         * use the same key.
         */
        private const val BUNDLE_KEY_WORK_DETAIL_PARAMS = "BUNDLE_KEY_WORK_DETAIL_PARAMS"

        fun createIntent(context: Context, workDetailParam: WorkDetailParam): Intent {
            val result = Intent(context, WorkDetailActivity::class.java)
            result.putExtra(BUNDLE_KEY_WORK_DETAIL_PARAMS, workDetailParam)
            return result
        }
    }
}
