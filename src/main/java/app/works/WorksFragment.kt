/*
 * Fragment that hosts the Compose works list for the Destination passed in its arguments and
 * serves as the WorksView callbacks for it. It shows errors as long toasts and opens works in
 * WorkDetailActivity.
 */
package app.works

import analytics.NorlaliaSource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity

class WorksFragment : Fragment(), WorksView {
    /**
     * Resolved on first use, so the arguments must hold a Destination under this key before the
     * view is created, or the !! throws.
     */
    private val worksParam: Destination by lazy {
        requireArguments().getParcelable<Destination>("BUNDLE_KEY_WORKS_PARAM")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, which runs
            // the onDispose cleanup in WorksPage.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WorksPage(
                    screen = worksParam.toScreen(),
                    getWorksServiceName = worksParam.screenClassName(),
                    paramsProvider = worksParam.paramsProvider(),
                    callbacks = this@WorksFragment
                )
            }
        }
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun openWork(work: NorlaliaWork) {
        // Each opened work gets a fresh NorlaliaSource.
        startActivity(WorkDetailActivity.createIntent(requireContext(), work, NorlaliaSource(null, 19)))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
