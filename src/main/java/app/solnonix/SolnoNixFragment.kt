package app.solnonix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import analytics.NorlaliaSource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.v3_2
import androidx.fragment.app.q_2
import app.works.WorksView
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity

class SolnoNixFragment : q_2(), SolnoNixView, WorksView {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = q1()
        val composeView = ComposeView(context)
        composeView.setViewCompositionStrategy(v3_2.a_2.a)
        composeView.setContent {
            // The fragment serves as both the SolnoNixView and the WorksView callbacks.
            SolnoNixTabView(this, this)
        }
        return composeView
    }

    override fun showError(message: String) {
        // Errors are shown as a long toast, not inside the page.
        Toast.makeText(q1(), message, Toast.LENGTH_LONG).show()
    }

    override fun openWork(work: NorlaliaWork) {
        // Each open starts the detail screen with a fresh NorlaliaSource.
        startActivity(
            WorkDetailActivity.createIntent(
                q1(),
                work,
                NorlaliaSource()
            )
        )
    }
}
