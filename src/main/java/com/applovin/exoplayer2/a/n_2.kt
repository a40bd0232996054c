/*
 * Implements several callback interfaces in one class, and each callback casts the two captured
 * values d and e to the types it needs. Only run() reads c: 4 pushes a bio string to the profile
 * view, and any other value removes a palette from the list presenter and reports the deletion.
 * The other callbacks ignore c. An instance therefore works only with the interface whose casts
 * match the values it was built with, and any other method throws ClassCastException.
 */
package com.applovin.exoplayer2.a

import account.AccountService
import app.auth.UpdatePasswordListener
import com.applovin.exoplayer2.ak_2
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import databinding.FragmentNotificationBinding
import eventbus.EventHub
import metrics.DroppedEvent
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.sns.notification.NotificationFragment
import net.garvalor.norlalia.sns.notification.NotificationFragmentAdapter
import palette.DeletePaletteLog
import palette.PaletteDeletedEvent
import palette.PaletteListPresenter
import profile.EditProfilePresenter
import rx.OnSubscribe
import rxaction.RunAction
import rxcompletable.CreateOperator
import sync.SyncGuard
import tokens.TokenRequestCache
import upload.EventUploader

// Shared callback object: d and e hold the captured values, c selects the task done by run().
class n_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : p_2.a_2<b_2>, SyncGuard.Section<Any?>, Continuation<Any?, Any?>, OnSubscribe, RunAction,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Reads the stored email and password from the service's preferences and passes the Task
     * returned by auth.a to UpdatePasswordListener, together with the emitter, the new password
     * and the service; nothing is emitted here directly.
     */
    override fun subscribe(emitter: CreateOperator.Emitter) {
        val service = d as AccountService
        val newPassword = e as String
        val auth = FirebaseAuth.getInstance()
        val preferences = service.userPreferences
        auth.a(preferences.email(), preferences.password())
            .addOnCompleteListener(UpdatePasswordListener(emitter, newPassword, service))
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val binding = d as FragmentNotificationBinding
        val fragment = e as NotificationFragment
        val adapter = binding.viewPager.adapter as NotificationFragmentAdapter
        // The title follows the enum ordinal of the adapter's tab at this position: 0 gives the
        // all label, 1 the thread label, and any other ordinal throws, so a new tab kind needs a
        // branch here.
        val text = when (adapter.tabs[position].ordinal) {
            0 -> fragment.N0(R.string.all)
            1 -> fragment.N0(R.string.thread_notifications)
            else -> throw NoWhenBranchMatchedException()
        }
        tab.a(text)
    }

    override fun execute(): Any? {
        val uploader = d as EventUploader
        val counts = e as Map<*, *>
        // Each entry is a String key and an Int count, so a count of 3 for key k records 3 dropped
        // events with reason INVALID_PAYLOD under k. A non-Int value or non-String key throws
        // partway through the loop, and the entries already recorded stay recorded.
        for ((key, value) in counts) {
            uploader.metricsStore.recordDroppedEvent(
                (value as Int).toLong(),
                DroppedEvent.Reason.INVALID_PAYLOD,
                key as String
            )
        }
        return null
    }

    override fun invoke(listener: b_2) {
        a_2.g0(d as b_2.a_2, e as ak_2, listener)
    }

    override fun run() {
        when (c) {
            4 -> {
                val presenter = d as EditProfilePresenter
                val bio = e as String
                presenter.view.setBio(bio)
            }
            else -> {
                val presenter = d as PaletteListPresenter
                val palette = e as Palette
                // Builds a new list without the deleted palette's id and then stores and maps it,
                // so the view model receives the filtered list; if no id matches, the list is
                // unchanged but the event, message and log still fire.
                val palettes = presenter.palettes.filter { it.id != palette.id }.toMutableList()
                presenter.palettes = palettes
                presenter.viewModel.items.k(
                    presenter.mapper.map(palettes, presenter.pagingKey, presenter.isLoading, true)
                )
                EventHub.getDefault().post(PaletteDeletedEvent)
                presenter.view.showMessage(presenter.context.getString(R.string.palette_deleted))
                presenter.tracker.track(DeletePaletteLog())
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val cache = d as TokenRequestCache
        val key = e as String
        // The key is removed under the cache's lock, so a later request for the same key starts
        // fresh; the task is returned unchanged, so the continuation's result is the original
        // Task, not its value.
        synchronized(cache) {
            cache.requests.remove(key)
            return task
        }
    }
}
