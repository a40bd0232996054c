/*
 * Runs the TalteDex screen. It gets a TalteDexPresenter from Koin, passing itself as view input
 * along with its view model, and routes unmute clicks to that presenter. Lists the presenter posts
 * to viewModel.viewModels are observed and pushed into the adapter, and messages come back as long
 * toasts.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityTalteDexBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TalteDexActivity : AppCompatActivity(), TalteDexViewInput {

    private val viewModel = TalteDexViewModel()
    private val binding: ActivityTalteDexBinding by lazy { DataBindingUtil.setContentView<ActivityTalteDexBinding>(this, R.layout.activity_muted_users) }
    private val presenter: TalteDexPresenter by inject { parametersOf(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first use of presenter resolves it through Koin, so onAttach runs before the
        // binding and adapter are set up.
        presenter.onAttach()

        // This first access to binding runs the lazy setContentView, which inflates the layout.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.backImageView.setOnClickListener { onBackPressed() }
        binding.blockedUsersRecycler.layoutManager = LinearLayoutManager(this)
        binding.blockedUsersRecycler.addItemDecoration(CustomItemDecoration(dp(1), 0, 0, 0, 0))
        binding.blockedUsersRecycler.adapter = TalteDexRecyclerAdapter(this).apply { unmuteUserButtonClickListener = presenter::onClickUnmuteUserButton }

        // Null values are ignored. Each non-null list goes to submitList, which diffs it against
        // the current list.
        viewModel.viewModels.observe(this) { viewModels ->
            if (viewModels == null) return@observe
            (binding.blockedUsersRecycler.adapter as TalteDexRecyclerAdapter).submitList(viewModels)
        }

        presenter.loadBlockedUsers()
    }

    override fun onDestroy() {
        // Detaches the presenter before the activity itself is torn down.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
