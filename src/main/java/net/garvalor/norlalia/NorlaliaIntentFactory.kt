/*
 * Builds the Intents and Fragments that IntentNavigator asks for, mapping each navigation request
 * onto a screen of the app. Some methods delegate to a factory on the target screen, which then
 * owns the extra keys; others build the Intent here and put extras under literal string keys, so
 * each key must match the one the target screen reads. It holds no state, so calls may come in any
 * order.
 */
package net.garvalor.norlalia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.NorlaliaSource
import app.navigation.IntentNavigator
import app.userevent.list.UserEventListFragment
import belvolix.BelvoLixFragment
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.common.model.application.MyNavigationItem
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.sns.me.anniversary.AnniversaryActivity
import net.garvalor.norlalia.sns.me.editprofile.EditProfileActivity
import net.garvalor.norlalia.sns.odai.detail.OdaiDetailActivity
import net.garvalor.norlalia.sns.tortanor.detail.TortaNorDetailActivity
import net.garvalor.norlalia.sns.request.send.RequestBoxSendActivity
import net.garvalor.norlalia.sns.search.result.SearchResultActivity
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import net.garvalor.norlalia.sns.user.detail.loading.LoadUserActivity
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity
import net.garvalor.norlalia.sns.userevent.editevent.EditUserEventActivity
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.sns.work.thread.list.WorkThreadsActivity
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkActivity
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import net.garvalor.norlalia.ui.root.RootActivity
import palette2.PaletteListFragment
import palette2.ScreenKey

class NorlaliaIntentFactory : IntentNavigator {
    override fun belvoLix(): BelvoLixFragment {
        return BelvoLixFragment()
    }

    override fun createMainIntent(
        context: Context,
        alreadyLaunchedApp: Boolean,
        myNavigationItem: MyNavigationItem
    ): Intent {
        // These two extras use the same key strings RoutingActivity writes when it starts
        // RootActivity, so renaming a key in one place alone makes the two launch paths diverge.
        return Intent(context, RootActivity::class.java).apply {
            putExtra("BUNDLE_KEY_ALREADY_LANCHED_APP", alreadyLaunchedApp)
            putExtra("BUNDLE_MY_NAVIGATION_ITEM", myNavigationItem)
        }
    }

    override fun createSearchResultIntent(
        context: Context,
        searchWord: String,
        selectedTab: SearchResultTab
    ): Intent = SearchResultActivity.newIntent(
        context,
        searchWord,
        selectedTab
    )

    /**
     * The optional source is passed on unchanged; null is allowed here, unlike in the
     * createWorkDetailIntent overload that takes a source.
     */
    override fun createUserWorksIntent(context: Context, user: NorlaliaUser, source: NorlaliaSource?): Intent {
        return UserDetailActivity.IntentFactory.createIntent(context, user, source)
    }

    override fun createUserEventIntent(context: Context, userEvent: NorlaliaUserEvent): Intent {
        return UserEventDetailActivity.IntentBuilder.createIntent(context, userEvent)
    }

    override fun createWorkDetailIntent(
        context: Context,
        work: NorlaliaWork,
        source: NorlaliaSource
    ): Intent {
        return WorkDetailActivity.createIntent(context, work, source)
    }

    override fun createGalleryIntent(context: Context, workId: Int, initialFocus: Boolean): Intent {
        // The third argument is fixed at 0 for every gallery launch; only workId and initialFocus
        // come from the caller.
        return WorkThreadsActivity.IntentFactory.createIntent(context, workId, 0, initialFocus)
    }

    /**
     * Only the related resource id is forwarded, and it opens LoadUserActivity with that id.
     */
    override fun createNotificationIntent(relatedResourceId: Int, context: Context): Intent {
        return LoadUserActivity.createIntent(context, relatedResourceId)
    }

    /**
     * A null odai is accepted and still put into the extras, so the extra read back by
     * OdaiDetailActivity can be null.
     */
    override fun createOdaiIntent(context: Context, odai: NorlaliaOdai?): Intent {
        return Intent(context, OdaiDetailActivity::class.java).apply {
            putExtra("BUNDLE_KEY_ODAI", odai)
        }
    }

    override fun createTortaNorIntent(context: Context, tortaNor: NorlaliaTortaNor?): Intent {
        return Intent(context, TortaNorDetailActivity::class.java).apply {
            // The tortaNor is stored under BUNDLE_KEY_OFFICIAL_EVENT, so any reader must use that
            // exact string.
            putExtra("BUNDLE_KEY_OFFICIAL_EVENT", tortaNor)
        }
    }

    override fun createDrawIntent(
        context: Context,
        tag: String,
        event: Int,
        page: Int,
        type: DrawType?
    ): Intent {
        // Parameters are renamed on the way: event becomes odaiId and page becomes userEventId, so
        // a caller passing 5 and 9 starts CreateNewDrawActivity with odaiId 5 and userEventId 9.
        return CreateNewDrawActivity.IntentFactory.createIntent(
            context = context,
            drawType = type,
            tag = tag,
            odaiId = event,
            userEventId = page
        )
    }

    override fun createDrawEditIntent(context: Context, draw: Draw): Intent {
        return Intent(context, DrawActivity::class.java).apply {
            putExtra("DRAW", draw)
        }
    }

    override fun createPageFragment(position: Int): PaletteListFragment {
        // Each position yields a new PaletteListFragment keyed by ScreenKey.IndexedKey(position),
        // so position 2 gives IndexedKey(2); the second argument is always false.
        return PaletteListFragment.newInstance(
            ScreenKey.IndexedKey(position),
            false
        )
    }

    override fun createFragment(userId: Int): UserEventListFragment {
        return UserEventListFragment().apply {
            // The user id goes into the fragment arguments rather than a constructor, so it is
            // kept when the system recreates the fragment.
            arguments = Bundle().apply { putInt("BUNDLE_KEY_USER_ID", userId) }
        }
    }

    override fun createWebIntent(context: Context?, urlString: String): Intent {
        // The URL is passed as raw text under BUNDLE_KEY_URL_STRING, the same key RoutingActivity
        // uses when it forwards a target URL.
        return Intent(context, HandleUrlActivity::class.java).apply {
            putExtra("BUNDLE_KEY_URL_STRING", urlString)
        }
    }

    override fun createUserDetailIntent(context: Context, user: NorlaliaUser): Intent {
        // Opens RequestBoxSendActivity, passing the user under EXTRA_KEY_USER.
        return Intent(context, RequestBoxSendActivity::class.java).apply {
            putExtra("EXTRA_KEY_USER", user)
        }
    }

    override fun createLoginIntent(context: Context?): Intent {
        return Intent(context, AnniversaryActivity::class.java)
    }

    override fun createSnsUserIntent(context: UserDetailActivity): Intent {
        // The context must be a UserDetailActivity; the Intent opens EditProfileActivity with no
        // extras.
        return Intent(context, EditProfileActivity::class.java)
    }

    override fun createWorkDetailIntent(context: Context?, work: NorlaliaWork): Intent {
        // This overload, without a source, opens EditWorkActivity for the given work rather than
        // WorkDetailActivity.
        return Intent(context, EditWorkActivity::class.java).apply {
            putExtra("BUNDLE_KEY_WORK", work)
        }
    }

    override fun createUserEventDetailIntent(context: Context, userEvent: NorlaliaUserEvent): Intent {
        return Intent(context, EditUserEventActivity::class.java).apply {
            putExtra("KEY_USER_EVENT", userEvent)
        }
    }

    override fun createTagIntent(context: Context, source: NorlaliaSource?, targetUrl: String?): Intent {
        // Both values may be null; RoutingActivity records the source and, when targetUrl is
        // non-null, opens it after the task is restarted.
        return RoutingActivity.createIntent(context, source, targetUrl)
    }
}
