package root

import app.support.EditorView
import yg.c_2
import com.google.firebase.analytics.FirebaseAnalytics

class TokenSyncConsumer(val presenter: RootPresenter) : c_2<String> {
    override fun accept(token: String) {
        val userId = presenter.accountHolder.currentUser.id.toString()
        // Crash report user id; persisted in the background only when it changed
        val metadata = ef.f_2.a().a.g.d
        // The id passes through this call with 1024 before comparing, so stored and compared
        // values match.
        val sanitizedUserId = jf.b_2.a(1024, userId)
        // Compare and set under one lock, so two concurrent calls cannot both report a change.
        val changed = synchronized(metadata.f) {
            if (sanitizedUserId == metadata.f.reference) {
                false
            } else {
                metadata.f.set(sanitizedUserId, true)
                true
            }
        }
        if (changed) {
            metadata.b.a(jf.h_2(metadata, 0))
        }
        FirebaseAnalytics.getInstance(presenter.context).a.zzN(userId)
        FirebaseAnalytics.getInstance(presenter.context)
            .a.zzO(null, "remove_ads", presenter.settings.isAdFree.toString(), false)
        // Guests still send the user id and ad-free flag to analytics, but load nothing.
        if (presenter.isGuest) return
        val single = presenter.storage.load()
            .d(ug.b_2.a())
        val subscription = bh.d_2(ProgressToggleConsumer(presenter), EditorView.errorHandler)
        single.a(subscription)
        // Tracked with the presenter's other subscriptions rather than left standalone.
        presenter.subscriptions.c(subscription)
    }
}
