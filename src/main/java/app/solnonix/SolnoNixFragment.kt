/*
 * Hosts the tab screen in a fragment by returning a ComposeView that shows SolnoNixTabView. The
 * fragment is passed in as both view callbacks. Errors show as long toasts, and opening a work
 * launches the detail activity for that work.
 */
package app.solnonix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import analytics.NorlaliaSource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.works.WorksView
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity

class SolnoNixFragment : Fragment(), SolnoNixView, WorksView {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        // Disposes the composition when the view tree's lifecycle is destroyed, so the presenter's
        // DisposableEffect runs when the fragment's view goes away.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // The fragment serves as both the SolnoNixView and the WorksView callbacks.
            SolnoNixTabView(this, this)
        }
        return composeView
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Uses requireContext, so it must be called while the fragment is attached.
     */
    override fun openWork(work: NorlaliaWork) {
        // Each open starts the detail screen with a fresh NorlaliaSource.
        startActivity(
            WorkDetailActivity.createIntent(
                requireContext(),
                work,
                NorlaliaSource(null, 14)
            )
        )
    }
}
