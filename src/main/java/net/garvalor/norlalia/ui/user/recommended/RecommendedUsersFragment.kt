/*
 * Shows recommended users in a refreshable list and sends user actions to a presenter. The
 * fragment creates a plain view-model holder and passes itself, as view and navigator, plus that
 * holder to the injected presenter. The presenter writes items and the info state into the
 * holder's LiveData, and observers here push them into the adapter and the InfoView. The presenter
 * is attached in onAttach and detached in onDetach, and loading starts once the view is built.
 */
package net.garvalor.norlalia.ui.user.recommended

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import net.garvalor.norlalia.R
import androidx.databinding.DataBindingUtil
import app.databinding2.RefreshableListBindingBase
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.common.toInfoState
import net.garvalor.norlalia.sns.user.detail.loading.LoadUserActivity
import net.garvalor.norlalia.ui.user.summary.UserSummaryAdapter
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewHolderListener
import net.garvalor.norlalia.sns.work.detail.loading.LoadWorkActivity
import android.content.Intent
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RecommendedUsersFragment :
    Fragment(R.layout.fragment_content),
    RecommendedUsersContract.View,
    RecommendedUsersContract.Navigator {

    companion object {
        val TAG: String = RecommendedUsersFragment::class.java.canonicalName

        fun createInstance(): RecommendedUsersFragment {
            return RecommendedUsersFragment()
        }
    }

    /**
     * Owned by this fragment instance rather than a ViewModelProvider, so its data lasts only as
     * long as the instance does.
     */
    private val viewModel = RecommendedUsersFragmentViewModel()
    /**
     * Resolved lazily, so the first access in onAttach creates it with this fragment as both view
     * and navigator.
     */
    private val presenter by inject<RecommendedUsersPresenter> {
        parametersOf(this, this, viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.attach()
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view comes from the layout given to the Fragment constructor, and the non-null
        // assertion requires that layout to be a data-binding layout.
        val binding = DataBindingUtil.bind<RefreshableListBindingBase>(view)!!

        // setup recycler view.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val margin = requireContext().dp(8)
        binding.recyclerView.addItemDecoration(CustomItemDecoration(margin, 0, 0, 0, 0))
        val adapter = UserSummaryAdapter(viewLifecycleOwner)
        adapter.listener = object : UserSummaryViewHolderListener {
            override fun clickFollow(userId: Int) {
                presenter.clickFollow(userId)
            }

            override fun clickUser(userId: Int) {
                presenter.clickUser(userId)
            }

            override fun clickWork(userId: Int, workIndex: Int) {
                presenter.clickWork(userId, workIndex)
            }
        }
        binding.recyclerView.adapter = adapter

        // The spinner is cleared at once, so the pull gesture only triggers presenter.reload and
        // does not show progress.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            presenter.reload()
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the holder outlives it.
        viewModel.items.observe(viewLifecycleOwner) { viewModels ->
            (binding.recyclerView.adapter as UserSummaryAdapter).viewModels = viewModels
        }
        viewModel.infoViewType.observe(viewLifecycleOwner) { type ->
            // The list layout holds the newer InfoView, which shows states of its own kind.
            binding.infoView.setType(type.toInfoState())
        }

        // Called after the observers are registered, so values set by the load reach the adapter
        // and InfoView.
        presenter.reload()
    }

    override fun showWorkDetail(work: NorlaliaWork) {
        // The work id is sent under a literal extra key, which must match the key LoadWorkActivity
        // reads.
        startActivity(Intent(requireContext(), LoadWorkActivity::class.java).putExtra("BUNDLE_KEY_WORK_ID", work.id))
    }

    override fun showUserDetail(user: NorlaliaUser) {
        startActivity(LoadUserActivity.createIntent(requireContext(), user.id))
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
