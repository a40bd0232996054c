/*
 * Hosts the users page in a ComposeView and acts as its UsersView. The page hands this fragment to
 * the presenter. The presenter calls back into it to show errors as long toasts and to start the
 * user-works or work-detail activities built by the injected navigator. Each activity is tagged
 * with a source screen id.
 */
package users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.navigation.IntentNavigator
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import analytics.NorlaliaSource
import org.koin.android.ext.android.inject

internal class UsersFragment : Fragment(), UsersView {

    private val intentNavigator: IntentNavigator by inject()

    private val usersParam: NavTarget by lazy {
        // Read lazily, on first use inside composition or a callback. The arguments must hold a
        // NavTarget under this key, otherwise requireArguments or the !! throws.
        requireArguments().getParcelable<NavTarget>("BUNDLE_KEY_USERS_PARAM")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so UsersPage's DisposableEffect
            // cleanup runs when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UsersPage(this@UsersFragment, usersParam)
            }
        }
    }

    override fun showError(string: String) {
        Toast.makeText(requireContext(), string, Toast.LENGTH_LONG).show()
    }

    override fun showUser(user: NorlaliaUser) {
        // The source screen id comes from the navigation target's screen code, so it differs per
        // users list.
        startActivity(
            intentNavigator.createUserWorksIntent(
                requireContext(),
                user,
                NorlaliaSource(screenId = usersParam.getScreen().code),
            ),
        )
    }

    /**
     * Uses the fixed screen id 9, unlike showUser, which takes the id from the navigation
     * target.
     */
    override fun showWork(work: NorlaliaWork) {
        startActivity(
            intentNavigator.createWorkDetailIntent(
                this.requireContext(),
                work,
                NorlaliaSource(screenId = 9),
            ),
        )
    }
}
