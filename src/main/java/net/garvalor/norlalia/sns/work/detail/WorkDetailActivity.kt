/*
 * Shows a single work's detail page in Compose and turns each tap on that page into navigation.
 * createIntent packs the work and its source into the launching intent, and onCreate reads both
 * back and hands them to WorkDetailPage with this activity as its listener. Most callbacks
 * delegate to the lazily injected IntentNavigator. The users-list, image-viewer and
 * self-navigation intents are built here, and the menu opens as a dialog fragment. Because
 * onCreate requires both extras, callers must go through createIntent or set the same keys.
 */
package net.garvalor.norlalia.sns.work.detail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.compose.setContent
import org.koin.android.ext.android.inject
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import analytics.Action
import analytics.NorlaliaSource
import app.navigation.IntentNavigator
import app.user.ui.WorkDetailListener
import app.user.ui.WorkDetailPage
import app.work.detail.WorkMenuDialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.sns.ViewerActivity
import net.garvalor.norlalia.sns.user.list.UsersActivity
import users.NavTarget

class WorkDetailActivity : AppCompatActivity(), WorkDetailListener {

    companion object {

        /**
         * Both extras are required: onCreate reads them back under these exact keys and throws if
         * either is missing.
         */
        fun createIntent(context: Context, work: NorlaliaWork, source: NorlaliaSource) =
            Intent(context, WorkDetailActivity::class.java).apply {
                putExtra("BUNDLE_KEY_WORK", work)
                putExtra("BUNDLE_KEY_SOURCE", source)
            }
    }

    /**
     * Resolved by Koin on first access, which happens only inside the click callbacks, after the
     * activity exists.
     */
    private val navigator: IntentNavigator by inject()

    override fun onClickWorkUser(user: NorlaliaUser) {
        // The next screen gets a new NorlaliaSource(null, 6) rather than the source this screen
        // was opened with, as onClickWorkThumbnail and onClickWorkMenu also do.
        startActivity(navigator.createUserWorksIntent(this, user, NorlaliaSource(null, 6)))
    }

    override fun onClickWorkTag(message: String) {
        // A tag tap only shows the message the page passes in and navigates nowhere; the more-tags
        // callback below opens the tag search instead.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onClickWorkTagMore(tagName: String) {
        startActivity(navigator.createSearchResultIntent(this, tagName, SearchResultTab.TAG))
    }

    override fun onClickWorkThumbnail(work: NorlaliaWork) {
        // Opens another instance of this same activity for the tapped work, so detail screens can
        // stack on the back stack.
        startActivity(createIntent(this, work, NorlaliaSource(null, 6)))
    }

    override fun onClickWorkOdai(odai: NorlaliaOdai) {
        startActivity(navigator.createOdaiIntent(this, odai))
    }

    override fun onClickWorkIndex(workId: Int) {
        // Builds the UsersActivity intent here instead of through the navigator, and keys both the
        // analytics action and the NavTarget by workId.
        val title = getString(R.string.repicted_users)
        val screenEvent = Action.Action12(workId)
        val usersParam = NavTarget.NotificationScreen(workId)
        startActivity(
            Intent(this, UsersActivity::class.java).apply {
                putExtra("BUNDLE_KEY_USERS_PARAM", usersParam)
                putExtra("title", title)
                putExtra("SCREEN_EVENT", screenEvent)
            }
        )
    }

    override fun onClickWorkUserEvent(event: NorlaliaUserEvent) {
        startActivity(navigator.createUserEventIntent(this, event))
    }

    override fun onClickWorkPage(pageId: Int) {
        // Same three extras as onClickWorkIndex, but pageId feeds Action11 and TimelineScreen, and
        // the title is the liked-users string.
        val title = getString(R.string.liked_users)
        val screenEvent = Action.Action11(pageId)
        val usersParam = NavTarget.TimelineScreen(pageId)
        startActivity(
            Intent(this, UsersActivity::class.java).apply {
                putExtra("BUNDLE_KEY_USERS_PARAM", usersParam)
                putExtra("title", title)
                putExtra("SCREEN_EVENT", screenEvent)
            }
        )
    }

    override fun onClickWorkTortaNor(event: NorlaliaTortaNor) {
        startActivity(navigator.createTortaNorIntent(this, event))
    }

    override fun onClickWorkLike(work: NorlaliaWork, hasLiked: Boolean) {
        // Only the work's id and the current like flag go to the gallery, not the whole work.
        startActivity(navigator.createGalleryIntent(this, work.id, hasLiked))
    }

    override fun onClickWorkCommentText(imageUrl: String) {
        startActivity(
            Intent(this, ViewerActivity::class.java).apply {
                putExtra("EXTRA_IMAGE_URL", imageUrl)
            }
        )
    }

    /**
     * The menu gets a fresh NorlaliaSource, not the one this screen was opened with. The rect is
     * passed through unchanged.
     */
    override fun onClickWorkMenu(work: NorlaliaWork, rect: Rect) {
        val source = NorlaliaSource(null, 6)
        // Arguments are attached before show so the fragment has the work, source and anchor rect
        // when it is created.
        WorkMenuDialogFragment().apply {
            arguments = bundleOf(
                "BUNDLE_KEY_SOURCE" to source,
                "BUNDLE_KEY_WORK" to work,
                "BUNDLE_KEY_ANCHOR_VIEW_RECT" to rect
            )
        }.show(supportFragmentManager, "ThreadMenuDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // These reads sit inside the composable content, so they run whenever this root scope
            // recomposes; cast throws ClassCastException if the extra is a different Parcelable.
            val work = NorlaliaWork::class.java.cast(intent.getParcelableExtra<Parcelable>("BUNDLE_KEY_WORK"))!!
            val source = NorlaliaSource::class.java.cast(intent.getParcelableExtra<Parcelable>("BUNDLE_KEY_SOURCE"))!!

            WorkDetailPage(
                listener = this@WorkDetailActivity,
                work = work,
                source = source
            )
        }
    }
}
