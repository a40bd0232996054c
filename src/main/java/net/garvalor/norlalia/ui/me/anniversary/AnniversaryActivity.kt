/*
 * Hosts the Compose anniversary page and serves as its view input. Work taps open a work detail
 * screen, and the gallery action opens a fresh root screen.
 */
package net.garvalor.norlalia.ui.me.anniversary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.MyBottomNavigationView
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.root.RootActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailParam

class AnniversaryActivity : AppCompatActivity(), AnniversaryViewInput {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The trailing lambda finishes this activity, which lets the page close itself.
            AnniversaryPage(view = this) { finish() }
        }
    }

    override fun showWorkDetail(work: NorlaliaWork) {
        startActivity(WorkDetailActivity.createIntent(this, WorkDetailParam(work, Source(ScreenName.ANNIVERSARY))))
    }

    override fun showGallery() {
        startActivity(RootActivity.createIntent(this, true, MyBottomNavigationView.MyNavigationItem.GALLERY).apply {
            // Clearing the task drops this activity and everything under it, so the root screen
            // opened on the gallery tab becomes the only screen in the task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AnniversaryActivity::class.java)
        }
    }
}
