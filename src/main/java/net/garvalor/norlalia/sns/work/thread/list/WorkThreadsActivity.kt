/*
 * Shows the list of threads for one work, with a post field below it, and acts as the view and
 * message listener for those Compose pages. The work id, parent thread id and focus flag come from
 * intent extras that IntentFactory writes and the lazy fields read back under the same keys. The
 * pages call back through the WorkDetailView overrides to open liked users, nested thread detail,
 * the thread menu, user works or an error toast.
 */
package net.garvalor.norlalia.sns.work.thread.list

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import analytics.Action
import analytics.NorlaliaSource
import app.menu.ui.MenuDialogFragment
import app.navigation.IntentNavigator
import app.threads.WorkDetailView
import app.threads.WorkThreadsPage
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import net.garvalor.norlalia.sns.user.list.UsersActivity
import org.koin.android.ext.android.inject
import users.NavTarget
import workthread.post.MessageListener
import workthread.post.PostWorkThreadPage

class WorkThreadsActivity : AppCompatActivity(), WorkDetailView, MessageListener {

    companion object {
        /**
         * Missing work or parent-thread extras read back as this value, 0.
         */
        const val NO_VALUE = 0
    }

    object IntentFactory {
        /**
         * The extra keys written here must match the keys read by the lazy fields below, or the
         * activity opens with the defaults.
         */
        fun createIntent(
            context: Context,
            workId: Int,
            parentThreadId: Int,
            initialFocus: Boolean
        ): Intent {
            val intent = Intent(context, WorkThreadsActivity::class.java)
            intent.putExtra("EXTRA_KEY_WORK_ID", workId)
            intent.putExtra("EXTRA_KEY_PARENT_THREAD_ID", parentThreadId)
            intent.putExtra("EXTRA_KEY_INITIAL_FOCUS", initialFocus)
            return intent
        }
    }

    private val navigator: IntentNavigator by inject()
    /**
     * The lazy fields read the intent on first use, which happens inside setContent after onCreate
     * has run.
     */
    private val workId by lazy { intent.getIntExtra("EXTRA_KEY_WORK_ID", NO_VALUE) }
    private val parentThreadId by lazy { intent.getIntExtra("EXTRA_KEY_PARENT_THREAD_ID", NO_VALUE) }
    /**
     * If the extra is absent this defaults to true, unlike the ids, which default to 0.
     */
    private val initialFocus: Boolean by lazy { intent.getBooleanExtra("EXTRA_KEY_INITIAL_FOCUS", true) }

    /**
     * Opens UsersActivity on a paged screen for this work and thread. The same Action91 value is
     * passed both inside the nav target and as the screen event.
     */
    override fun showLikedUsers(workId: Int, threadId: Int) {
        val title = getString(R.string.liked_users)
        val navTarget = NavTarget.PagedScreen(
            workId,
            threadId,
            Action.Action91(workId, threadId)
        )
        val intent = Intent(this, UsersActivity::class.java)
        intent.putExtra("BUNDLE_KEY_USERS_PARAM", navTarget)
        intent.putExtra("title", title)
        intent.putExtra("SCREEN_EVENT", Action.Action91(workId, threadId))
        startActivity(intent)
    }

    /**
     * Starts a new instance of this same activity for the nested thread, so each level stacks on
     * the back stack.
     */
    override fun showThreadDetail(workId: Int, parentThreadId: Int, initialFocus: Boolean) {
        val intent =
            IntentFactory.createIntent(this, workId, parentThreadId, initialFocus)
        startActivity(intent)
    }

   /**
    * The work and thread may be null and go unchanged into the fragment arguments. The rect tells
    * the menu where to anchor.
    */
   override fun showThreadMenu(work: NorlaliaWork?, thread: NorlaliaWorkThread?, rect : Rect) {
        val menuDialogFragment = MenuDialogFragment()
        menuDialogFragment.arguments = bundleOf(
            "BUNDLE_KEY_SOURCE" to NorlaliaSource(null,89),
            "BUNDLE_KEY_WORK" to work,
            "BUNDLE_KEY_WORK_THREAD" to thread,
            "BUNDLE_KEY_ANCHOR_VIEW_RECT" to rect
        )
        menuDialogFragment.show(supportFragmentManager, "ThreadMenuDialogFragment")
    }
    
    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Starts the user works screen built by the injected navigator, tagged with the same source
     * value as the thread menu.
     */
    override fun showUserDetail(user: NorlaliaUser) {
        startActivity(
            navigator.createUserWorksIntent(
                this,
                user,
                NorlaliaSource(null,89)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column {
                // The thread list takes the space left above the post field.
                Box(modifier = Modifier.weight(1f)) {
                    WorkThreadsPage(
                        workId = workId,
                        parentId = parentThreadId,
                        view = this@WorkThreadsActivity
                    )
                }

                // The post field sits below the weighted list. Its isEnabled comes from the
                // initialFocus extra, so launching with false passes false here.
                PostWorkThreadPage(
                    workId = workId,
                    parentId = parentThreadId,
                    isEnabled = initialFocus,
                    listener = this@WorkThreadsActivity
                )
            }
        }
    }
}
