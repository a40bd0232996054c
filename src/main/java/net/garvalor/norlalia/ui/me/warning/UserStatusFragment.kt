/*
 * Shows the user's status and warnings as a vertical list. The view is bound to this fragment's
 * own view model, and the RecyclerView's adapter is given each new items list. The presenter is
 * resolved lazily from Koin, with this fragment as both view and navigator, and it fills the view
 * model's LiveData. The fragment calls attach and then reload once the view exists, and calls
 * detach when it leaves its host.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package net.garvalor.norlalia.ui.me.warning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentUserStatusBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class UserStatusFragment : Fragment(R.layout.fragment_user_status), UserStatusContract.View, UserStatusContract.Navigator {

    private val viewModel = UserStatusFragmentViewModel()

    private val presenter: UserStatusFragmentPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get { parametersOf(this, this, viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentUserStatusBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(CustomItemDecoration(dp(8), 0, 0, 0, 0))
        binding.recyclerView.adapter = UserWarningAdapter()

        // The observer is scoped to the view lifecycle, so it stops when the view is destroyed.
        // The cast relies on the adapter assigned above.
        viewModel.items.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as UserWarningAdapter).viewModels = it
        }

        presenter.attach()
        presenter.reload()
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }
}
