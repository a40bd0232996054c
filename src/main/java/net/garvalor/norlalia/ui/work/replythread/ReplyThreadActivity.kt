/*
 * Shows one parent thread of a work together with its replies, taking the work id and parent
 * thread id from the launching intent. Koin builds the presenter from this activity, the shared
 * view model and those two ids. Taps on list rows go straight to the presenter. The presenter puts
 * row lists into the view model's items LiveData, which this activity observes and hands to the
 * adapter. It calls back through the view-input methods to show dialogs, toasts and other screens.
 * The binding, list listeners and observer are all set up before presenter.onCreate() runs.
 */
package net.garvalor.norlalia.ui.work.replythread

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.ActivityReplyThreadsBinding
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.sns.user.detail.loading.LoadUserActivity
import net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewListener
import net.garvalor.norlalia.ui.work.detail.WorkThreadViewHolder
import net.garvalor.norlalia.ui.work.postthread.PostThreadActivity
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ReplyThreadActivity : AppCompatActivity(), ReplyThreadViewInput {

    /**
     * The presenter receives this same instance, so every list it posts to items reaches the
     * observer in onCreate.
     */
    private val viewModel = ReplyThreadViewModel()

    /**
     * Resolved on first access, which is presenter.onCreate() at the end of onCreate. Extras are
     * read only then, and a missing extra becomes 0.
     */
    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ReplyThreadPresenter> {
            parametersOf(
                this,
                viewModel,
                intent.getIntExtra(BUNDLE_KEY_WORK_ID, 0),
                intent.getIntExtra(BUNDLE_KEY_PARENT_THREAD_ID, 0)
            )
        }
    }

    /**
     * The first access, in onCreate, inflates the layout and sets it as the content view.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityReplyThreadsBinding>(this, R.layout.activity_reply_threads)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            backImageView.setOnClickListener { onBackPressed() }
            // The decoration, layout manager and adapter are attached before any items arrive from
            // the observer below.
            recyclerView.also {
                it.addItemDecoration(ReplyItemDecoration())
                it.layoutManager = LinearLayoutManager(this@ReplyThreadActivity)
                // The activity is passed as the lifecycle owner that ad rows are bound with. Both
                // listeners are set here, before any holder is created, because the adapter hands
                // them to holders only at creation.
                it.adapter = ReplyThreadAdapter(this@ReplyThreadActivity).apply {
                    workThreadHeaderViewHolderListener = object : WorkThreadHeaderViewListener {
                        override fun onClickPostButton() = presenter.onClickPostButton()
                    }
                    workThreadViewHolderListener = object : WorkThreadViewHolder.Listener {
                        override fun onClickReport(threadId: Int) = presenter.onClickReport(threadId)
                        override fun onClickTranslate(threadId: Int) = presenter.onClickTranslateComment(threadId)
                        override fun onClickDelete(threadId: Int) = presenter.onClickDelete(threadId)
                        override fun onClickBlock(threadId: Int) = presenter.onClickBlock(threadId)
                        override fun onClickMute(threadId: Int) = presenter.onClickMute(threadId)
                        override fun onClickUser(threadId: Int) = presenter.onClickUser(threadId)
                        override fun onClickLike(threadId: Int) = presenter.onClickLike(threadId)
                    }
                }
            }
            // Each posted list replaces the adapter's whole contents. The cast holds because the
            // adapter is assigned just above.
            viewModel.items.observe(this@ReplyThreadActivity) {
                (recyclerView.adapter as ReplyThreadAdapter).viewModels = it
            }
        }

        presenter.onCreate()
    }

    /**
     * The presenter is released before the activity's own teardown runs.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The user is blocked only after OK is pressed. Cancel just closes the dialog.
     */
    override fun showConfirmBlock(threadId: Int) {
        AlertDialog.Builder(this)
            .setTitle(R.string.block_this_user)
            .setMessage(R.string.block_explanation)
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.blockUser(threadId) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showConfirmMute(threadId: Int) {
        AlertDialog.Builder(this)
            .setTitle(R.string.mute_this_user)
            .setMessage(R.string.mute_explanation)
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.muteUser(threadId) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Long toast for presenter-supplied text.
     */
    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showPostThread(workId: Int, parentThreadId: Int) {
        val intent: Intent = PostThreadActivity.createIntent(this, workId, parentThreadId)
        startActivity(intent)
    }

    /**
     * Only the user id is passed on, and source is not used.
     */
    override fun showUserDetail(user: NorlaliaUser, source: Source) {
        startActivity(LoadUserActivity.createIntent(this, user.id))
    }

    companion object {
        private const val BUNDLE_KEY_WORK_ID = "BUNDLE_KEY_WORK_ID"
        private const val BUNDLE_KEY_PARENT_THREAD_ID = "BUNDLE_KEY_PARENT_THREAD_ID"

        /**
         * Callers should build the launch intent here so the extra keys match the ones read by the
         * presenter lookup.
         */
        fun createIntent(context: Context, workId: Int, parentThreadId: Int): Intent {
            return Intent(context, ReplyThreadActivity::class.java).also {
                it.putExtra(BUNDLE_KEY_WORK_ID, workId)
                it.putExtra(BUNDLE_KEY_PARENT_THREAD_ID, parentThreadId)
            }
        }
    }
}
