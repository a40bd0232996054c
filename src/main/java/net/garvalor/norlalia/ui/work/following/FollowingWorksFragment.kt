/*
 * Hosts the following-works feed. It binds a refreshable list, forwards adapter clicks to a
 * presenter, and renders items and info state observed from a WorksViewModel. The presenter comes
 * from the Koin scope with this fragment as View and Navigator and the same view model. It is
 * attached in onAttach and detached in onDetach, so it exists before onViewCreated triggers the
 * first reload. Scrolling near the end requests the next page, and a work detail screen returning
 * OK with a work removes that item.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package net.garvalor.norlalia.ui.work.following

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import net.garvalor.norlalia.R
import analytics.NorlaliaSource
import app.databinding2.RefreshableListBindingBase
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.common.toInfoState
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.sns.search.result.SearchResultActivity
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import net.garvalor.norlalia.ui.user.recommended.RecommendedUsersActivity
import net.garvalor.norlalia.ui.user.recommended.RecommendedUsersFragment
import net.garvalor.norlalia.ui.work.WorksViewModel
import net.garvalor.norlalia.ui.work.common.OneColumnWorkAdapter
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.common.toMainUser
import net.garvalor.norlalia.ui.work.common.toMainWork
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class FollowingWorksFragment : Fragment(R.layout.fragment_content), FollowingWorksContract.View, FollowingWorksContract.Navigator {

    private lateinit var binding: RefreshableListBindingBase

    /**
     * Held by the fragment rather than the view, so it survives view recreation; the presenter
     * receives this same instance.
     */
    private val viewModel = WorksViewModel()

    /**
     * Built on first use, which is presenter.attach() in onAttach, passing this fragment twice,
     * once per contract interface.
     */
    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<FollowingWorksPresenter>(parameters = { parametersOf(this, this, viewModel) })
    }

    private var snackBar: Snackbar? = null

    companion object {
        /**
         * Request code used both to launch work detail and to recognise its result in
         * onActivityResult.
         */
        private const val WORK_DETAIL_RESULT_CODE = 6

        fun createInstance() = FollowingWorksFragment()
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

        // Non-null asserted: the layout given to the constructor must bind to this type, or this
        // throws.
        val binding = DataBindingUtil.bind<RefreshableListBindingBase>(view)!!
        this.binding = binding

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val itemMargin = dp(8)
        binding.recyclerView.addItemDecoration(CustomItemDecoration(itemMargin, 0, 0, 0, 0))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val adapter = binding.recyclerView.adapter as OneColumnWorkAdapter
                // With 50 view models and last visible position 39, 50 > 49 returns early. At
                // position 40, 50 > 50 fails and loadNext runs, so loading starts once ten or
                // fewer items remain. It is called on every scroll callback within that range.
                if (adapter.viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) {
                    return
                }
                presenter.loadNext()
            }
        })
        val adapter = OneColumnWorkAdapter(viewLifecycleOwner).apply {
            itemClickListener = { presenter.itemClick(it) }
            profileClickListener = { presenter.profileClick(it) }
            likeImageViewClickListener = { presenter.likeButtonClicked(it) }
            tagClickListener = { presenter.tagClick(it) }
        }
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once instead of waiting for the reload to finish.
            binding.refreshLayout.isRefreshing = false
            presenter.reload()
        }

        // Bound to viewLifecycleOwner, so observers stop with the view and are registered again on
        // the next onViewCreated.
        viewModel.items.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as OneColumnWorkAdapter).viewModels = it
        }

        viewModel.infoViewType.observe(viewLifecycleOwner) {
            binding.infoView.setType(it.toInfoState())
        }

        // Every view creation reloads, including when the view is recreated.
        presenter.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            WORK_DETAIL_RESULT_CODE -> {
                // The work must come back as a Serializable under "work"; if it is missing or of
                // another type, nothing happens.
                val work = data?.getSerializableExtra("work") as? NorlaliaWork ?: return
                presenter.removeItem(work.id)
            }
        }
    }

    override fun showWorkDetail(work: NorlaliaWork) {
        // Started for a result so that a work returned from detail can be removed from the list.
        startActivityForResult(WorkDetailActivity.createIntent(requireContext(), work.toMainWork(), NorlaliaSource(null, 9)), WORK_DETAIL_RESULT_CODE)
    }

    override fun showUserDetail(user: NorlaliaUser) {
        startActivity(UserDetailActivity.IntentFactory.createIntent(requireContext(), user.toMainUser(), NorlaliaSource(null, 9)))
    }

    override fun showSearchResultTag(tag: String) {
        startActivity(SearchResultActivity.newIntent(requireContext(), tag, SearchResultTab.TAG))
    }

    override fun showRecommendedUsers() {
        startActivity(RecommendedUsersActivity.createIntent(requireContext()))
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * The action removes the embedded recommended users and reloads the feed. The text colour is
     * set only when the snackbar text view is found as a TextView.
     */
    override fun showReloadSnackBar() {
        snackBar = Snackbar.make(binding.containerLayout,
            getString(R.string.see_following_users_works),
            Snackbar.LENGTH_INDEFINITE)
            .setDuration(5_000)
            .apply {
                view.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                (view.findViewById<View>(R.id.snackbar_text) as? TextView)?.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
                }
                setAction(getString(R.string.show)) {
                    removeRecommendedUsers()
                    presenter.reload()
                }
                setActionTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            }

        snackBar?.show()
    }

    /**
     * Replaces whatever is in R.id.container. The TAG is how removeRecommendedUsers finds this
     * fragment later.
     */
    override fun embedRecommendedUsers() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, RecommendedUsersFragment.createInstance(), RecommendedUsersFragment.TAG)
            .commit()
    }

    private fun removeRecommendedUsers() {
        // Does nothing when no fragment with that tag has been added.
        val recommendedFragment = childFragmentManager.findFragmentByTag(RecommendedUsersFragment.TAG) ?: return
        childFragmentManager
            .beginTransaction()
            .remove(recommendedFragment)
            .commit()
    }
}
