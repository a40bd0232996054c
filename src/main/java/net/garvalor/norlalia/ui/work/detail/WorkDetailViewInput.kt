/*
 * Declares what a work detail screen must offer to whatever drives it. This covers navigation to
 * users, tags, replies, like lists and other works, and menus and dialogs for editing, deleting,
 * reporting, muting and blocking. It also covers interstitial ads, messages, sharing, and
 * finishing either plainly or with a work as the result.
 */
package net.garvalor.norlalia.ui.work.detail

import com.google.android.gms.ads.interstitial.InterstitialAd
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.model.api.NorlaliaWork

interface WorkDetailViewInput {
    fun failedToFetchUserWorks()
    fun showUserDetail(user: NorlaliaUser, source: Source)
    fun showWorkLikeUsers(workId: Int)
    fun setupMenu()
    fun setupMyMenu(isEnabledImport: Boolean)
    fun showEditWork(work: NorlaliaWork)
    fun showDeleteConfirmationDialog()
    fun showReportDialog()
    fun showConfirmMute(userId: Int)
    fun showConfirmBlock(userId: Int)
    fun showUserEventDetail(userEvent: NorlaliaUserEvent)
    fun setResultAndFinishActivity(work: NorlaliaWork)
    fun finish()
    fun showSearchResultTag(tag: String)
    fun showInterstitialAds(interstitialAd: InterstitialAd)
    fun showPostWorkThread(workId: Int)
    fun showReply(workId: Int, parentThreadId: Int)
    fun showWorkDetail(work: NorlaliaWork)
    fun showMessage(message: String)
    fun share(text: String)
}
