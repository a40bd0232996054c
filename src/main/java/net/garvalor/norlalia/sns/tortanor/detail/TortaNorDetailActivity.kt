/*
 * Shows one tortaNor event, read from the launching intent, as a Compose page and turns the page's
 * callbacks into navigation. A draw handed to showDraw opens the navigator's draw editor. Opening
 * a work starts WorkDetailActivity, errors become short toasts, and back finishes the activity
 * through TortaNorDetailFinisher. The event is read at first composition, and the navigator is
 * taken from Koin only when the first draw is shown.
 */
package net.garvalor.norlalia.sns.tortanor.detail

import android.content.ComponentCallbacks
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import analytics.NorlaliaSource
import app.navigation.IntentNavigator
import app.works.WorksView
import tortanor.TortaNorDetailPage
import tortanor.TortaNorDetailView
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import org.koin.android.ext.android.get

class TortaNorDetailActivity : AppCompatActivity(), TortaNorDetailView, WorksView {

    /**
     * The !! throws if the extra is missing, and this happens when the page first composes in
     * onCreate.
     */
    private val tortaNor: NorlaliaTortaNor by lazy { intent.getParcelableExtra<NorlaliaTortaNor>("BUNDLE_KEY_OFFICIAL_EVENT")!! }

    /**
     * NavigatorProvider resolves this from Koin on the first showDraw call.
     */
    private val navigator: IntentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED, NavigatorProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The activity is passed as both view and worksViewInput, so the page's calls reach
            // the overrides below.
            TortaNorDetailPage(
                tortaNor = tortaNor,
                view = this,
                worksViewInput = this,
                onClickNavigationBack = TortaNorDetailFinisher(this)::finishActivity,
            )
        }
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showDraw(draw: Draw) {
        val intent = navigator.createDrawEditIntent(this, draw)
        startActivity(intent)
    }

    /**
     * Every opened work is sent with this screen as its source.
     */
    override fun openWork(work: NorlaliaWork) {
        val source = NorlaliaSource(null, 86)
        val intent = Intent(this, WorkDetailActivity::class.java).apply {
            putExtra("BUNDLE_KEY_WORK", work)
            putExtra("BUNDLE_KEY_SOURCE", source)
        }
        startActivity(intent)
    }

    /**
     * Gives the lazy delegate a function that resolves the navigator through Koin's get on this
     * activity.
     */
    class NavigatorProvider(private val callbacks: ComponentCallbacks) : () -> IntentNavigator {
        override fun invoke(): IntentNavigator = callbacks.get<IntentNavigator>()
    }
}
