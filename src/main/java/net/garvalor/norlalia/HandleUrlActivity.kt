package net.garvalor.norlalia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.data2.NorlaliaUrlParser
import net.garvalor.norlalia.common.model.application.NorlaliaUrl
import net.garvalor.norlalia.sns.note.list.child.loading.LoadNoteActivity
import net.garvalor.norlalia.sns.tortanor.detail.load.LoadTortaNorActivity
import net.garvalor.norlalia.sns.user.detail.loading.LoadUserActivity
import net.garvalor.norlalia.sns.userevent.detail.loading.LoadUserEventActivity
import net.garvalor.norlalia.sns.work.detail.loading.LoadWorkActivity
import net.garvalor.norlalia.sns.work.thread.list.WorkThreadsActivity

/**
 * Opens the app's own work, user, user event, official event and note links in their loading
 * screens, and work thread links in the thread screen; any other link is handed to the system. Shows nothing itself and finishes at once.
 */
class HandleUrlActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url = intent.getStringExtra("BUNDLE_KEY_URL_STRING")
        if (url != null) {
            startActivity(createIntent(url))
        }
        finish()
    }

    private fun createIntent(url: String): Intent {
        val target = when (val parsed = NorlaliaUrlParser().create(url)) {
            is NorlaliaUrl.Work -> Intent(this, LoadWorkActivity::class.java)
                .putExtra("BUNDLE_KEY_WORK_ID", parsed.workId)
            is NorlaliaUrl.User -> Intent(this, LoadUserActivity::class.java)
                .putExtra("BUNDLE_KEY_USER_ID", parsed.userId)
            is NorlaliaUrl.UserEvent -> Intent(this, LoadUserEventActivity::class.java)
                .putExtra("BUNDLE_KEY_USER_EVENT_ID", parsed.userEventId)
            is NorlaliaUrl.TortaNor -> Intent(this, LoadTortaNorActivity::class.java)
                .putExtra("BUNDLE_KEY_OFFICIAL_EVENT_ID", parsed.tortaNorId)
                .putExtra("BUNDLE_KEY_TAG", parsed.battleTag)
            is NorlaliaUrl.Note -> Intent(this, LoadNoteActivity::class.java)
                .putExtra("BUNDLE_KEY_NOTE_ID", parsed.noteId)
            is NorlaliaUrl.WorkThread -> WorkThreadsActivity.IntentFactory.createIntent(this, parsed.workId, parsed.parentThreadId, false)
            else -> null
        }
        // The app is already running behind this screen, so the loaders don't restart it.
        return target?.putExtra("BUNDLE_KEY_URL_STRING", url)
            ?.putExtra("BUNDLE_KEY_START_ROUTING_ACTIVITY", false)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
