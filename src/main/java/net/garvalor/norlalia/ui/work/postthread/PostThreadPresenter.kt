/*
 * Holds the logic behind the post-thread screen: it fills the view model with the button label and
 * profile image on start, keeps the post button and character counter in step with the text, and
 * sends the post. A post fetches an auth token, calls the API, and on success logs the event,
 * broadcasts SentComment on the EventBus, shows a toast and finishes the view. onDestroy clears
 * the view reference and cancels any request still running, so no callback reaches a destroyed
 * screen.
 */
package net.garvalor.norlalia.ui.work.postthread

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.event.SentComment
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.SettingService
import org.greenrobot.eventbus.EventBus

class PostThreadPresenter(
    private var viewInput: PostThreadViewInput?,
    private val viewModel: PostThreadViewModel,
    private val workId: Int,
    private val parentThreadId: Int,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val androidResourceService: AndroidResourceService,
    private val settingService: SettingService
) {

    private val disposables = CompositeDisposable()

    /**
     * A parent thread id of 0 or below means a new thread rather than a reply.
     */
    private val hasParentThread: Boolean
        get() = parentThreadId > 0

    fun onCreate() {
        analytics.logScreenEvent(Screen.PostWorkThread(workId))
        viewModel.postLabel.value = androidResourceService.getString(if (hasParentThread) R.string.do_reply else R.string.post_thread)
        viewModel.profileImageUrl.value = settingService.userProfileImageUrl
    }

    fun onDestroy() {
        viewInput = null
        disposables.clear()
    }

    fun textChanged() {
        // With text null nothing changes; the view model starts it as an empty string.
        val text = viewModel.text.value ?: return
        // Enabled only for 1 to 140 characters; e.g. 130 characters enables it and the counter
        // below shows "10".
        viewModel.postButtonEnabled.value = text.isNotEmpty() && text.length <= 140
        viewModel.remainingNumberOfCharactersText.value = (140 - text.length).toString()
    }

    fun onClickPost() {
        val text = viewModel.text.value ?: return
        // Disabled at once so a second tap cannot send the same text twice while the request is in
        // flight.
        viewModel.postButtonEnabled.value = false

        auth.getToken()
            .flatMapCompletable { api.postThread(it, workId, text, parentThreadId) }
            .observeOn(AndroidSchedulers.mainThread())
            .convertDomainException()
            .subscribe({
                analytics.logEvent(LogEvent.WorkThreadPosted(workId))
                viewModel.postButtonEnabled.value = true
                EventBus.getDefault().post(SentComment(workId))
                viewInput?.showToastMessage(androidResourceService.getString(if (hasParentThread) R.string.done_reply else R.string.thread_posted))
                viewInput?.finish()
            }, {
                (it as? DomainException)?.message?.let { viewInput?.showToastMessage(it) }
                viewModel.postButtonEnabled.value = true
                logger.w(TAG, it)
            }).addTo(disposables)
    }

    companion object {
        val TAG = PostThreadPresenter::class.java.canonicalName!!
    }
}
