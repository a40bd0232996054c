/*
 * Hosts the event detail screen. createIntent packs a TortaNor into the intent, and onCreate reads
 * it back and renders TortaNorDetailPage with this activity as its TortaNorDetailViewInput. The
 * page then calls back into the three overrides to open a work's detail, open the drawing screen
 * or show a toast. Intents should come from createIntent so the extra key matches the one read in
 * onCreate.
 */
package net.garvalor.norlalia.ui.tortanor.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember

import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.model.api.TortaNor
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailParam

class TortaNorDetailActivity : AppCompatActivity(), TortaNorDetailViewInput {
    companion object {
        private const val BUNDLE_KEY_OFFICIAL_EVENT = "BUNDLE_KEY_OFFICIAL_EVENT"

        fun createIntent(context: Context, tortaNor: TortaNor): Intent {
            val intent = Intent(context, TortaNorDetailActivity::class.java)
            intent.putExtra(BUNDLE_KEY_OFFICIAL_EVENT, tortaNor)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Throws if the extra is missing or is not an TortaNor, so this screen cannot
            // open without an event.
            val tortaNor = intent.getParcelableExtra<Parcelable>(BUNDLE_KEY_OFFICIAL_EVENT)!! as TortaNor

            TortaNorDetailPage(
                tortaNor,
                this,
                onClickNavigationBack = remember(this) { { finish() } },
            )
        }
    }

    override fun showWorkDetail(work: NorlaliaWork) {
        startActivity(
            WorkDetailActivity.createIntent(this, WorkDetailParam(work, Source(ScreenName.OFFICIAL_EVENT_DETAIL)))
        )
    }

    override fun showDraw(draw: Draw) {
        startActivity(DrawActivity.createIntent(this, draw))
    }

    override fun showMessage(message: String) {
        // The toast is attached to the root view above the content frame.
        NorlaliaToastView.show(findViewById<View>(android.R.id.content).rootView, message)
    }
}
