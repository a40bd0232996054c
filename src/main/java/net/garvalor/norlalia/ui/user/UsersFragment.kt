/*
 * Shows a scrollable list of users, with loading and navigation decisions left to a UsersPresenter
 * taken from the Koin scope. The fragment fills both contract roles, view and navigator, and hands
 * the presenter a UsersViewModel plus the UsersParam stored in its arguments. onViewCreated wires
 * the RecyclerView: scrolling near the end of the loaded rows asks for the next page, while
 * pull-to-refresh and each new view ask for a reload. LiveData from the view model feeds the
 * adapter and the info view. Row clicks go to the presenter, and showUser and showWork start the
 * detail activities.
 */
package net.garvalor.norlalia.ui.user

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.user.detail.UserDetailActivity
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewHolderListener
import net.garvalor.norlalia.ui.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailParam
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class UsersFragment :
    Fragment(R.layout.fragment_content),
    UsersContract.View,
    UsersContract.Navigator {

    companion object {

        private const val BUNDLE_KEY_USERS_PARAM = "BUNDLE_KEY_USERS_PARAM"

        /**
         * The param must be put in the arguments here, because the presenter reads it later with
         * requireArguments, which throws if there are no arguments.
         */
        fun createInstance(usersParam: UsersParam) = UsersFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_USERS_PARAM, usersParam)
            }
        }
    }

    /**
     * The lazy block first runs when onAttach calls attach(), after construction, so the arguments
     * and viewModel are already set. It passes the fragment twice, then the view model and the
     * param, in the order the Koin definition must expect.
     */
    private val presenter: UsersPresenter by lazy {
        getKoinScope().get {
            parametersOf(
                this,
                this,
                viewModel,
                requireArguments().getParcelable(BUNDLE_KEY_USERS_PARAM)
            )
        }
    }

    /**
     * This is a plain instance, not one from a ViewModelProvider, so it is created again with
     * every new fragment instance.
     */
    private val viewModel = UsersViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.attach()
    }

    override fun onDetach() {
        // Detach runs before super so the presenter is released while the fragment is still
        // attached.
        presenter.detach()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentContentBinding.bind(view).run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(CustomItemDecoration(dp(8)))
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Worked example with 30 loaded rows: at last visible position 19, the check
                    // is 30 > 29, so it returns; at position 20, the check is 30 > 30 is false, so
                    // loadNext runs. Every later scroll event within this range calls loadNext
                    // again.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        ?: return
                    // 読み込み済みのデータ終端に近づくまでは何もしない
                    if ((this@run.recyclerView.adapter as UserAdapter).viewModels.size >
                        layoutManager.findLastVisibleItemPosition() + 10
                    ) {
                        return
                    }

                    presenter.loadNext()
                }
            })
            // The adapter receives the view lifecycle owner, so its work is tied to this view
            // rather than to the fragment.
            recyclerView.adapter = UserAdapter(viewLifecycleOwner).apply {
                itemClickListener = object : UserSummaryViewHolderListener {
                    override fun clickUser(userId: Int) {
                        presenter.onClickUser(userId)
                    }

                    override fun clickWork(userId: Int, workIndex: Int) {
                        presenter.onClickWork(userId, workIndex)
                    }

                    override fun clickFollow(userId: Int) {
                    }
                }
            }
            // The swipe spinner is hidden at once, so it never stays visible while the reload
            // runs.
            refreshLayout.setOnRefreshListener {
                refreshLayout.isRefreshing = false
                presenter.reload()
            }
            // Both observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed. The cast relies on the UserAdapter set above.
            viewModel.items.observe(viewLifecycleOwner) {
                (recyclerView.adapter as UserAdapter).setViewModels(it)
            }
            viewModel.infoViewType.observe(viewLifecycleOwner) {
                infoView.setType(it)
            }
            // This runs on every view creation, including a return from the back stack, so the
            // list is fetched again each time.
            presenter.reload()
        }
    }

    override fun showUser(user: NorlaliaUser, source: Source) {
        startActivity(UserDetailActivity.createIntent(requireContext(), user, source))
    }

    override fun showWork(work: NorlaliaWork, source: Source) {
        startActivity(
            WorkDetailActivity.createIntent(
                requireContext(),
                WorkDetailParam(work, source)
            )
        )
    }
}
