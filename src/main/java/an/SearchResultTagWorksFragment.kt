/*
 * Hosts the tag results page in a ComposeView, with the tag name taken from the fragment
 * arguments. The fragment serves as both the page's error view and its works callback. The Compose
 * page does the loading and following. This class only shows error toasts and starts the work
 * detail screen for a chosen work.
 */
package an

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import analytics.NorlaliaSource
import app.works.WorksView
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity

class SearchResultTagWorksFragment : Fragment(), SearchResultTagWorksView, WorksView {

    private val tagName: String by lazy {
        // The arguments bundle must carry a non-null string under BUNDLE_KEY_TAG_NAME; otherwise
        // the first access throws.
        requireArguments().getString(BUNDLE_KEY_TAG_NAME)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed. That triggers the
            // page's DisposableEffect, which releases the presenter.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchResultTagWorksPage(
                    tagName = tagName,
                    view = this@SearchResultTagWorksFragment,
                    worksView = this@SearchResultTagWorksFragment,
                )
            }
        }
    }

    override fun showError(message: String) {
        // The message is shown exactly as given, in a long toast.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun openWork(work: NorlaliaWork) {
        startActivity(
            WorkDetailActivity.createIntent(
                requireContext(),
                work,
                NorlaliaSource(null, 22),
            )
        )
    }

    companion object {
        private const val BUNDLE_KEY_TAG_NAME = "BUNDLE_KEY_TAG_NAME"
    }
}
