/*
 * Shows one list of requests in a RecyclerView, chosen by a completed flag, and hands every user
 * action to a Koin-injected presenter. Scrolls, pull-to-refresh, item button taps and dialog
 * answers go to the presenter. The presenter calls back through RequestBoxRequestsViewInput to
 * show messages, confirmation dialogs or a user's detail screen. The list comes from the items
 * LiveData of a view model that the fragment creates and passes to the presenter as an injection
 * parameter. The presenter is first touched in onAttach and told in onViewCreated once the list is
 * ready.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.user.detail.UserDetailActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RequestBoxRequestsFragment :
    Fragment(R.layout.fragment_content),
    RequestBoxRequestsViewInput {
    companion object {
        private const val TAG = "RequestBoxRequestsFragment"
        private const val EXTRA_KEY_IS_COMPLETED = "EXTRA_KEY_IS_COMPLETED"

        /**
         * Stores the flag in the arguments Bundle, so it is restored when the system recreates the
         * fragment.
         */
        fun createInstance(isCompleted: Boolean) =
            RequestBoxRequestsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_KEY_IS_COMPLETED, isCompleted)
                }
            }
    }

    /**
     * Read on first use; requireArguments throws if the fragment was built without createInstance.
     */
    private val isCompleted by lazy {
        requireArguments().getBoolean(EXTRA_KEY_IS_COMPLETED)
    }
    /**
     * Created with the fragment instance and shared with the presenter, so both see the same
     * items.
     */
    private val viewModel = RequestBoxRequestsViewModel()
    /**
     * Resolved lazily, in this order: the completed flag, this fragment as the view input, then
     * the shared view model.
     */
    private val presenter by inject<RequestBoxRequestsPresenter> {
        parametersOf(isCompleted, this, viewModel)
    }
    /**
     * Null when the host does not implement the listener interface.
     */
    private var listener: RequestBoxRequestsFragmentListener? = null

    private var _binding: FragmentContentBinding? = null
    /**
     * Throws IllegalStateException outside the span from onViewCreated to onDetach, so view
     * callbacks arriving then will fail.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Fragment が Activity に attach されるときに呼ばれる.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? RequestBoxRequestsFragmentListener
        // First access to presenter, so it is created here, which already needs the arguments for
        // isCompleted.
        presenter.onAttach()
    }

    /**
     * Fragment が Activity から detach されるときに呼ばれる.
     */
    override fun onDetach() {
        _binding = null
        listener = null
        presenter.onDetach()
        super.onDetach()
    }

    /**
     * Fragment の View が生成されたあとに呼ばれる.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentContentBinding.bind(view)
        _binding = binding

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            CustomItemDecoration(
                dp(8),
                0,
                0,
                0,
                0
            )
        )
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The safe cast makes the callback do nothing if another layout manager is
                    // set.
                    val layoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // Fires on every scroll step; if items 0 to 7 are on screen the presenter
                    // receives 7.
                    presenter.onScroll(layoutManager.findLastVisibleItemPosition())
                }
            }
        )
        binding.recyclerView.adapter =
            RequestBoxRequestAdapter(viewLifecycleOwner).apply {
                // Each handler passes the tapped item's view model, which shadows the fragment's
                // viewModel field inside the lambda.
                setOnClickComplete { viewModel -> presenter.onClickComplete(viewModel) }
                setOnClickDelete { viewModel -> presenter.onClickDelete(viewModel) }
                setOnClickUser { viewModel -> presenter.onClickUser(viewModel) }
                setOnClickMute { viewModel -> presenter.onClickMute(viewModel) }
                setOnClickBlock { viewModel -> presenter.onClickBlock(viewModel) }
                setOnClickTranslate { viewModel -> presenter.onClickTranslate(viewModel) }
            }
        binding.refreshLayout.setOnRefreshListener {
            // Hides the spinner at once, so no refresh progress is shown while the presenter
            // works.
            binding.refreshLayout.isRefreshing = false
            presenter.onRefresh()
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; the cast relies
        // on the adapter set above.
        viewModel.items.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as RequestBoxRequestAdapter).submitList(it)
        }

        // Called last so the adapter and observer exist before the presenter acts.
        presenter.onViewCreated()
    }

    override fun showMessage(message: String) {
        NorlaliaToastView.show(binding.root, message)
    }

    override fun showDeleteConfirmation(viewModel: RequestBoxRequestViewModel) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.request_delete_title))
            setMessage(getString(R.string.request_delete_message))
            // Only the positive choice reaches the presenter; cancel just closes the dialog.
            setPositiveButton(R.string.delete) { _, _ ->
                presenter.onSelectDeleteConfirmationDialogDelete(viewModel)
            }
            setNegativeButton(android.R.string.cancel) { _, _ -> }
            show()
        }
    }

    override fun showBlockConfirmation(userId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.block_this_user)
            .setMessage(R.string.block_explanation)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.onSelectBlockConfirmationDialogOk(userId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showMuteConfirmation(userId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mute_this_user)
            .setMessage(R.string.mute_explanation)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.onSelectMuteConfirmationDialogOk(userId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showUserDetail(user: NorlaliaUser) {
        startActivity(
            UserDetailActivity.createIntent(
                requireContext(),
                user,
                Source(ScreenName.REQUEST_BOX_REQUESTS)
            )
        )
    }
}
