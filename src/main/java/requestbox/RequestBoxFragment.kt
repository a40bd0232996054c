/*
 * Shows the request box as a paged list and connects each row's actions to a RequestBoxPresenter,
 * which Koin builds with the completed flag, this fragment as its view and a shared
 * RequestBoxRequestsState. The presenter is registered on EventBus in onAttach and onViewCreated,
 * and unregistered in onDestroyView. onDestroyView also detaches the view and clears the
 * presenter's subscriptions. onViewCreated sets up the list, its scroll listener and the row
 * callbacks, then resets paging and fetches the first page. Pages reach the adapter through the
 * state's requests LiveData, and the presenter calls back through the RequestBoxListener methods.
 */
package requestbox

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dpToPxInt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import analytics.NorlaliaSource
import usermute.UserMuteDialogFragment
import userblock.UserBlockDialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding2.RefreshableListBindingBase as FragmentContentBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * リクエストボックスの画面です。
 */
class RequestBoxFragment :
    Fragment(R.layout.fragment_content),
    RequestBoxListener {

    /**
     * Read lazily, on the first resolution of presenter; requireArguments throws if the fragment
     * was created without arguments.
     */
    private val isCompleted by lazy { requireArguments().getBoolean("EXTRA_KEY_IS_COMPLETED") }

    private val pagingHolder = RequestBoxRequestsState()

    /**
     * Koin's inject is lazy, so the presenter is built on first access and then reused for the
     * life of the fragment.
     */
    val presenter: RequestBoxPresenter by inject {
        parametersOf(isCompleted, this, pagingHolder)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(presenter)
    }

    /**
     * Unregistering here, not in onDetach, means a fragment whose view is recreated must register
     * again in onViewCreated.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(presenter)
        // Callbacks that go through presenter.view?. become no-ops once the view is gone.
        presenter.view = null
        // clear disposes pending work but keeps the container usable for the next view, unlike
        // dispose.
        presenter.compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun openUserProfile(user: NorlaliaUser) {
        startActivity(
            UserDetailActivity.IntentFactory.createIntent(requireContext(), user, NorlaliaSource(null, 81))
        )
    }

    override fun blockUser(user: NorlaliaUser) {
        val source = NorlaliaSource(null, 81)
        UserBlockDialogFragment()
            .apply { arguments = bundleOf("BUNDLE_KEY_SOURCE" to source, "BUNDLE_KEY_USER" to user) }
            .show(childFragmentManager, "NoteMenuDialogFragment")
    }

    override fun muteUser(user: NorlaliaUser) {
        val source = NorlaliaSource(null, 81)
        UserMuteDialogFragment().apply {
            arguments = bundleOf("BUNDLE_KEY_SOURCE" to source, "BUNDLE_KEY_USER" to user)
        }.show(childFragmentManager, "NoteMenuDialogFragment")
    }

    override fun showRequestMenu(viewModel: RequestBoxRequestViewModel) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.request_delete_title))
            setMessage(getString(R.string.request_delete_message))
            setPositiveButton(
                R.string.delete,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Deletion runs only from the confirm button; cancel just dismisses.
                        presenter.deleteRequest(viewModel)
                    }
                    dialog.dismiss()
                }
            )
            setNegativeButton(
                android.R.string.cancel
            ) { dialog, _ -> dialog.dismiss() }
        }.show()
    }

    @Suppress("NestedLambdaShadowedImplicitParameter")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onAttach does not run again when only the view is recreated, and EventBus rejects
        // registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(presenter)) EventBus.getDefault().register(presenter)
        presenter.view = this
        val binding = DataBindingUtil.bind<FragmentContentBinding>(view)!!.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@RequestBoxFragment.context)
                addItemDecoration(SpacingItemDecoration(this@RequestBoxFragment.dpToPxInt(8), 0, 0))
                addOnScrollListener(InfiniteScrollListener(this@RequestBoxFragment))
                adapter = RequestBoxAdapter(viewLifecycleOwner).apply {
                    // Both buttons are disabled so the request cannot be sent twice;
                    // RequestErrorHandler enables them again on failure.
                    onCompleteClick = { viewModel ->
                        viewModel.isCompleteButtonEnabled.value = false
                        viewModel.isDeleteButtonEnabled.value = false
                        // The completed (or reopened) request moves between the two lists through
                        // the event both presenters receive.
                        val completion = presenter.repository.fetchPage(viewModel.requestId)
                        val single = completion.observeOn(AndroidSchedulers.mainThread())
                        presenter.compositeDisposable.add(
                            single.subscribe({ EventBus.getDefault().post(RequestBoxCompleteEvent(it)) }, RequestErrorHandler<Throwable>(viewModel, presenter))
                        )
                    }
                    onDeleteClick = { viewModel -> presenter.view?.showRequestMenu(viewModel) }
                    // Each of these looks the request up by id in presenter.requests; if it is no
                    // longer there, the tap does nothing.
                    onProfileClick = { viewModel ->
                        presenter.requests.firstOrNull { it.id == viewModel.requestId }
                            ?.let { presenter.view?.openUserProfile(it.sentUser) }
                    }
                    onBlockClick = { viewModel ->
                        presenter.requests.firstOrNull { it.id == viewModel.requestId }
                            ?.let { presenter.view?.blockUser(it.sentUser) }
                    }
                    onMuteClick = { viewModel ->
                        presenter.requests.firstOrNull { it.id == viewModel.requestId }
                            ?.let { presenter.view?.muteUser(it.sentUser) }
                    }
                    // The loading state and container are shown before the call, so the row shows
                    // progress until TranslatedTextConsumer or RequestsLoadErrorConsumer updates
                    // this viewModel.
                    onTranslateClick = { viewModel ->
                        presenter.requests.firstOrNull { it.id == viewModel.requestId }?.let { request ->
                            viewModel.translatingInfoType.value = InfoView.InfoState.LoadingState
                            viewModel.isTranslateContainerVisible.value = true
                            val translation = presenter.translator.translate(request.text)
                            val single = translation.observeOn(AndroidSchedulers.mainThread())
                            // Adding the subscription here ties the request to the container
                            // handled in onDestroyView.
                            presenter.compositeDisposable.add(
                                single.subscribe(
                                    TranslatedTextConsumer(viewModel),
                                    RequestsLoadErrorConsumer<Throwable>(viewModel, presenter)
                                )
                            )
                        }
                    }
                }
            }
            refreshLayout.setOnRefreshListener {
                // NO_FLAGS is 0, so this scrolls to the first item.
                recyclerView.scrollToPosition(NO_FLAGS)
                // The spinner is hidden at once instead of waiting for presenter.refresh() to
                // finish.
                refreshLayout.isRefreshing = false
                presenter.refresh()
            }
        }

        // Bound to viewLifecycleOwner, so each recreated view gets one observer, which stops at
        // onDestroyView.
        pagingHolder.requests.observe(viewLifecycleOwner) { (binding.recyclerView.adapter as RequestBoxAdapter).submitList(it) }

        // 一覧を空にしてから最初のページを読み込みます。
        presenter.compositeDisposable.clear()
        // Disposing first means results from an earlier fetch cannot add to the list after it is
        // emptied.
        presenter.pagingKey = PagingKey.empty()
        presenter.requests = emptyList()
        presenter.viewModel.requests.value = emptyList()
        presenter.fetchRequests()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
