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

/**
 * Maps IntentNavigator requests to concrete screens; each extra key here must match the key the
 * target screen reads.
 */
class NorlaliaIntentFactory : IntentNavigator {
    override fun belvoLix(): BelvoLixFragment {
        return BelvoLixFragment()
    }

    override fun mainView(
        context: Context,
        alreadyLaunchedApp: Boolean,
        myNavigationItem: MyNavigationItem
    ): Intent {
        return Intent(context, RootActivity::class.java).apply {
            // The "LANCHED" spelling is shared with RoutingActivity; both must stay identical for
            // RootActivity to find the value.
            putExtra("BUNDLE_KEY_ALREADY_LANCHED_APP", alreadyLaunchedApp)
            putExtra("BUNDLE_MY_NAVIGATION_ITEM", myNavigationItem)
        }
    }

    override fun searchResultView(
        context: Context,
        searchWord: String,
        selectedTab: SearchResultTab
    ): Intent = SearchResultActivity.SearchIntentFactory.newIntent(
        context,
        searchWord,
        selectedTab
    )

    override fun userWorksView(context: Context, user: NorlaliaUser, source: NorlaliaSource?): Intent {
        return UserDetailActivity.IntentFactory.createIntent(context, user, source)
    }

    override fun userEventView(context: Context, userEvent: NorlaliaUserEvent?): Intent {
        return UserEventDetailActivity.IntentBuilder.createIntent(context, userEvent)
    }

    override fun workCommentView(
        context: Context?,
        work: NorlaliaWork?,
        source: NorlaliaSource?
    ): Intent {
        return WorkDetailActivity.IntentFactory.createIntent(context, work, source)
    }

    override fun galleryView(context: Context, workId: Int, initialFocus: Boolean): Intent {
        // The third argument is always 0 from this entry point; only workId and initialFocus vary.
        return WorkThreadsActivity.IntentFactory.createIntent(context, workId, 0, initialFocus)
    }

    /**
     * relatedResourceId is forwarded as the id LoadUserActivity is created with.
     */
    override fun notificationView(relatedResourceId: Int, context: Context?): Intent {
        return LoadUserActivity.IntentFactory.createIntent(context, relatedResourceId)
    }

    override fun odaiView(context: Context, odai: NorlaliaOdai?): Intent {
        return Intent(context, OdaiDetailActivity::class.java).apply {
            putExtra("BUNDLE_KEY_ODAI", odai)
        }
    }

    override fun tortaNorView(context: Context, tortaNor: NorlaliaTortaNor?): Intent {
        return Intent(context, TortaNorDetailActivity::class.java).apply {
            putExtra("BUNDLE_KEY_OFFICIAL_EVENT", tortaNor)
        }
    }

    override fun drawSettingView(
        context: Context,
        type: DrawType?,
        tag: String,
        width: Int,
        height: Int
    ): Intent {
        return CreateNewDrawActivity.IntentFactory.createIntent(
            context = context,
            type = type,
            customColorMode = tag,
            width = width,
            height = height
        )
    }

    override fun drawView(context: Context, draw: Draw): Intent {
        return Intent(context, DrawActivity::class.java).apply {
            // The key "DRAW" does not follow the BUNDLE_KEY_ prefix and must match what
            // DrawActivity reads.
            putExtra("DRAW", draw)
        }
    }

    override fun createPageFragment(position: Int): PaletteListFragment {
        return PaletteListFragment.newInstance(
            indexKey = ScreenKey.IndexedKey(position),
            isEmpty = false
        )
    }

    override fun createUserEventListFragment(userId: Int): UserEventListFragment {
        return UserEventListFragment().apply {
            // Passing the id through fragment arguments keeps it available when the system
            // recreates the fragment.
            arguments = Bundle().apply { putInt("BUNDLE_KEY_USER_ID", userId) }
        }
    }

    override fun openWeb(context: Context?, urlString: String): Intent {
        // Same URL extra key as RoutingActivity uses when it starts HandleUrlActivity.
        return Intent(context, HandleUrlActivity::class.java).apply {
            putExtra("BUNDLE_KEY_URL_STRING", urlString)
        }
    }

    override fun userDetail(context: Context, user: NorlaliaUser): Intent {
        // Opens RequestBoxSendActivity, passing the user under "EXTRA_KEY_USER".
        return Intent(context, RequestBoxSendActivity::class.java).apply {
            putExtra("EXTRA_KEY_USER", user)
        }
    }

    override fun loginView(context: Context?): Intent {
        return Intent(context, AnniversaryActivity::class.java)
    }

    override fun snsUserView(context: UserDetailActivity): Intent {
        return Intent(context, EditProfileActivity::class.java)
    }

    override fun editWorkView(context: Context?, work: NorlaliaWork): Intent {
        return Intent(context, EditWorkActivity::class.java).apply {
            putExtra("BUNDLE_KEY_WORK", work)
        }
    }

    override fun userEventDetail(context: Context, userEvent: NorlaliaUserEvent): Intent {
        return Intent(context, EditUserEventActivity::class.java).apply {
            putExtra("KEY_USER_EVENT", userEvent)
        }
    }

    override fun tagView(context: Context, source: NorlaliaSource?, targetUrl: String?): Intent {
        // Goes through RoutingActivity, so the task is cleared, the main screen opens and any
        // target URL is handled above it.
        return RoutingActivity.createIntent(context, source, targetUrl)
    }
}
