/*
 * Implements NewCanvasCallback for the debug page so that each callback DebugPage makes turns into
 * a screen launch, a toast or a recreate on the DebugActivity it holds. The content lambda hands
 * this object to DebugPage, so the page's calls come back to the overrides below.
 */
package unnamed

import analytics.NorlaliaSource
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.Composable
import app.debug.DebugPage
import app.navigation.IntentNavigator
import org.koin.android.ext.android.get
import app.debug.NewCanvasCallback
import app.nickname.NicknameDialogFragment
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.MyNavigationItem
import net.garvalor.norlalia.debug.DebugActivity
import net.garvalor.norlalia.sns.me.createaccount.CreateAccountActivity
import net.garvalor.norlalia.sns.me.settings.SettingsActivity
import net.garvalor.norlalia.ui.root.RootActivity

/**
 * The debug page of DebugActivity; its shortcuts open the app's screens from here.
 */
class DebugScreenContent(private val activity: DebugActivity) : NewCanvasCallback {

    val content: @Composable () -> Unit = { DebugPage(this) }

    override fun onDismiss() {
        // Starts RootActivity on its home navigation item, with the already-launched flag set to
        // false.
        activity.startActivity(Intent(activity, RootActivity::class.java).apply {
            putExtra("BUNDLE_KEY_ALREADY_LANCHED_APP", false)
            putExtra("BUNDLE_MY_NAVIGATION_ITEM", MyNavigationItem.HOME)
        })
    }

    override fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onRetry() {
        // recreate rebuilds the activity, so the debug page is composed again from the start.
        activity.recreate()
    }

    override fun onDrawLoaded(draw: Draw) {
        // The IntentNavigator is resolved from Koin through the activity on each call.
        activity.startActivity(activity.get<IntentNavigator>().createDrawEditIntent(activity, draw))
    }

    override fun onStart() {
        // This opens the settings screen, with a source whose first field is null.
        activity.startActivity(SettingsActivity.createIntent(activity, NorlaliaSource(null, 55)))
    }

    override fun onFinish() {
        activity.startActivity(Intent(activity, CreateAccountActivity::class.java))
    }

    override fun openNicknameInput() {
        // The fragment is shown under the tag "RequestNicknameDialogFragment".
        NicknameDialogFragment().show(activity.supportFragmentManager, "RequestNicknameDialogFragment")
    }

    override fun onPageSelected(page: Int) {
        // The selected page index is passed straight on to the activity's openUserProfile.
        activity.openUserProfile(page)
    }
}
