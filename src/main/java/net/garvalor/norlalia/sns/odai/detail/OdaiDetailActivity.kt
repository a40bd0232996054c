/*
 * Shows one odai, read from the launching intent, as a Compose page and turns the page's callbacks
 * into navigation. Joining starts the draw screen that the navigator builds. Opening a work starts
 * WorkDetailActivity, errors become short toasts, and back finishes the activity through
 * OdaiDetailFinisher. Both the odai and the navigator are lazy: the odai is read at first
 * composition, and the navigator is taken from Koin only on the first join.
 */
package net.garvalor.norlalia.sns.odai.detail

import android.content.ComponentCallbacks
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import analytics.NorlaliaSource
import app.navigation.IntentNavigator
import app.works.WorksView
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import odai.OdaiDetailPage
import odai.OdaiJoinListener
import org.koin.android.ext.android.get

class OdaiDetailActivity : AppCompatActivity(), OdaiJoinListener, WorksView {

    /**
     * The extra must be present, because !! throws when it is missing, and this happens at first
     * composition inside onCreate.
     */
    private val odai: NorlaliaOdai by lazy { intent.getParcelableExtra<NorlaliaOdai>("BUNDLE_KEY_ODAI")!! }

    /**
     * NavigatorProvider resolves this from Koin on the first joinOdai call.
     */
    private val navigator: IntentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED, NavigatorProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The activity is passed as both listener and callbacks, so the page's calls reach the
            // overrides below.
            OdaiDetailPage(
                odai = odai,
                listener = this,
                callbacks = this@OdaiDetailActivity,
                onClickNavigationBack = OdaiDetailFinisher(this)::finishActivity,
            )
        }
    }

    /**
     * The odai id is passed as the navigator's event argument.
     */
    override fun joinOdai(odaiId: Int, tag: String) {
        startActivity(
            navigator.createDrawIntent(
                context = this,
                tag = tag,
                event = odaiId,
            )
        )
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Every opened work is sent with this screen as its source.
     */
    override fun openWork(work: NorlaliaWork) {
        val source = NorlaliaSource(null, 87)
        val intent = Intent(this, WorkDetailActivity::class.java).apply {
            putExtra("BUNDLE_KEY_WORK", work)
            putExtra("BUNDLE_KEY_SOURCE", source)
        }
        startActivity(intent)
    }

    class NavigatorProvider(private val callbacks: ComponentCallbacks) : () -> IntentNavigator {

        override fun invoke(): IntentNavigator =
            callbacks.get<IntentNavigator>()
    }
}
