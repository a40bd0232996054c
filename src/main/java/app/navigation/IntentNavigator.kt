/*
 * Gathers the factories that build Intents for other screens, plus three that return fragments.
 * Callers depend on this interface rather than on the target activity and fragment classes.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import analytics.NorlaliaSource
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
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import palette2.PaletteListFragment

/**
 * The screens that one screen opens from another; net.garvalor.norlalia.NorlaliaIntentFactory
 * builds them.
 */
interface IntentNavigator {
    /**
     * Returns a fragment to embed, not an Intent to start.
     */
    fun belvoLix(): BelvoLixFragment
    fun createMainIntent(context: Context, alreadyLaunchedApp: Boolean, myNavigationItem: MyNavigationItem): Intent
    fun createSearchResultIntent(context: Context, searchWord: String, selectedTab: SearchResultTab): Intent
    fun createUserWorksIntent(context: Context, user: NorlaliaUser, source: NorlaliaSource?): Intent
    fun createUserEventIntent(context: Context, userEvent: NorlaliaUserEvent): Intent
    /**
     * Overloaded with the two-argument form below. A call without a source resolves to that one,
     * which also accepts a null Context.
     */
    fun createWorkDetailIntent(context: Context, work: NorlaliaWork, source: NorlaliaSource): Intent
    fun createGalleryIntent(context: Context, workId: Int, initialFocus: Boolean): Intent
    fun createNotificationIntent(relatedResourceId: Int, context: Context): Intent
    fun createOdaiIntent(context: Context, odai: NorlaliaOdai?): Intent
    fun createTortaNorIntent(context: Context, tortaNor: NorlaliaTortaNor?): Intent
    /**
     * An overriding function cannot redeclare default values, so every implementation gets these:
     * event 0, page 0, and type null when a caller leaves them out.
     */
    fun createDrawIntent(context: Context, tag: String, event: Int = 0, page: Int = 0, type: DrawType? = null): Intent
    fun createDrawEditIntent(context: Context, draw: Draw): Intent
    fun createPageFragment(position: Int): PaletteListFragment
    fun createFragment(userId: Int): UserEventListFragment
    /**
     * The nullable Context lets callers pass a fragment's context directly, without a null check
     * first.
     */
    fun createWebIntent(context: Context?, urlString: String): Intent
    fun createUserDetailIntent(context: Context, user: NorlaliaUser): Intent
    fun createLoginIntent(context: Context?): Intent
    /**
     * Needs a UserDetailActivity itself, so it cannot be called from any other Context.
     */
    fun createSnsUserIntent(context: UserDetailActivity): Intent
    fun createWorkDetailIntent(context: Context?, work: NorlaliaWork): Intent
    fun createUserEventDetailIntent(context: Context, userEvent: NorlaliaUserEvent): Intent
    fun createTagIntent(context: Context, source: NorlaliaSource?, targetUrl: String?): Intent
}
